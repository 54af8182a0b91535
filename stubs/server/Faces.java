/*
 * Stand-in for the app's backend (part of server.LfpServer): face collection for bound students, as the
 * framework's FaceCollectionViewModel calls it. The photo arrives as Base64 JPEG ({person_id, company_id,
 * photo}) and is kept in the upload target (/<bucket>/faces/<person_id>.jpg), whose address the bound
 * list then returns as face_photo. Face matching is by the photo itself: a photo already collected for
 * another student is refused with 40601 (the app asks whether they are twins), and face/add_twins
 * collects it anyway.
 */
package server;

import java.util.Arrays;
import java.util.Base64;

import server.LfpServer.ApiError;
import server.LfpServer.Call;

final class Faces {

    /** 照片与已采集的其他学员是同一张脸 */
    static final int FACE_SIMILAR = 40601;

    private final LfpServer server;
    private final Store store;

    Faces(LfpServer server) {
        this.server = server;
        this.store = server.store;
    }

    void routes() {
        server.frame("face/collect_photo", true, c -> collect(c, false));
        server.frame("face/add_twins", true, c -> collect(c, true));
        server.frame("face/delete_face", true, this::delete);
    }

    private String key(Store.Student student) {
        return store.settings.uploadBucket + "/faces/" + student.personId + ".jpg";
    }

    /** {person_id, company_id, photo}：采集；twins 为家长已确认是双胞胎 */
    private Object collect(Call c, boolean twins) {
        Store.Student student = server.students.boundStudent(c, c.str("person_id"));
        byte[] photo;
        try {
            photo = Base64.getDecoder().decode(c.required("photo", "照片"));
        } catch (IllegalArgumentException e) {
            throw new ApiError(LfpServer.BAD_REQUEST, "照片格式不正确");
        }
        if (!twins) {
            for (Store.Student other : store.students) {
                if (other != student && other.gathered && Arrays.equals(photo, store.uploads.get(key(other)))) {
                    throw new ApiError(FACE_SIMILAR, "该照片与已采集的学员" + other.name + "相似");
                }
            }
        }
        store.uploads.put(key(student), photo);
        student.facePhoto = c.base + "/" + key(student);
        student.gathered = true;
        server.log("face of " + student.personId + (twins ? " (twin)" : "") + " collected, " + photo.length + " bytes");
        return null;
    }

    private Object delete(Call c) {
        Store.Student student = server.students.boundStudent(c, c.str("person_id"));
        store.uploads.remove(key(student));
        student.facePhoto = "";
        student.gathered = false;
        return null;
    }
}
