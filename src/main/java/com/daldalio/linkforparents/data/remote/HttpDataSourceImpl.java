/*
 * Implements the HttpDataSource contract as a thin pass-through to remote endpoints: each method
 * asks the shared APIManager for an APIService proxy bound to a base URL and returns that proxy's
 * Observable unchanged, with no mapping, caching, retry or error handling added here. The calls
 * fall into three groups by how the proxy is built. The account-entry calls (code request and
 * check, register, login, password reset) use buildService on the API host, and version lookup
 * uses buildService on a separate file host. All remaining calls use buildTokenService on the API
 * host. One lazily created instance holds the APIManager supplied when it was built.
 */
package com.daldalio.linkforparents.data.remote;

import com.daldalio.linkforparents.data.HttpDataSource;
import com.daldalio.linkforparents.data.remote.service.APIService;
import com.daldalio.linkforparents.entity.BusinessUser;
import com.daldalio.linkforparents.entity.CoursePlayback;
import com.daldalio.linkforparents.entity.IMInfo;
import com.daldalio.linkforparents.entity.LiveRoomData;
import com.daldalio.linkforparents.entity.NetLessonDetail;
import com.daldalio.linkforparents.entity.NetLessonOrder;
import com.daldalio.linkforparents.entity.ScanResultStudent;
import com.daldalio.linkforparents.entity.VersionInfo;
import com.daldalio.linkforparents.entity.api.response.AboutResponse;
import com.daldalio.linkforparents.entity.api.response.BusinessIMResponse;
import com.daldalio.linkforparents.entity.api.response.BusinessTokenResponse;
import com.daldalio.linkforparents.entity.api.response.CourseLiveRoomResponse;
import com.daldalio.linkforparents.entity.api.response.CoursewarePreviewResponse;
import com.daldalio.linkforparents.entity.api.response.FutureCloudUrlResponse;
import com.daldalio.linkforparents.entity.api.response.H5IMUnread;
import com.daldalio.linkforparents.entity.api.response.MyNetLessonResponse;
import com.daldalio.linkforparents.entity.api.response.MyOrderUrlResponse;
import com.daldalio.linkforparents.entity.api.response.PageInfoResponse;
import com.daldalio.linkforparents.entity.api.response.PlaybackUrlResponse;
import com.daldalio.linkforparents.entity.api.response.StudiesMenuResponse;
import com.daldalio.linkforparents.entity.api.response.TeacherUrlResponse;
import com.daldalio.linkforparents.entity.api.response.UnbindResponse;
import com.daldalio.linkforparents.entity.api.response.UserInfoResponse;
import com.daldalio.linkforparents.entity.db.ScheduleCourse;
import com.daldalio.linkforparents.entity.db.ScheduleCourseExist;
import com.daldalio.xgjframe.entity.BaseResponse;
import com.daldalio.xgjframe.network.APIManager;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class HttpDataSourceImpl implements HttpDataSource {

    /**
     * Volatile is what makes the double-checked locking in getInstance correct: without it, a
     * thread could see a non-null reference before the constructor's write of apiManager became
     * visible, and use a half-built object.
     */
    private static volatile HttpDataSourceImpl INSTANCE = null;

    /**
     * Assigned only in the constructor and never changed afterwards. If it is null, every request
     * method below throws a NullPointerException when called rather than returning a failing
     * Observable.
     */
    private APIManager apiManager;

    /**
     * The argument matters only on the first call, or the first call after destroyInstance. For
     * example, getInstance(a) followed by getInstance(b) returns the same object both times, and
     * it still talks through a while b is ignored.
     */
    public static HttpDataSourceImpl getInstance(APIManager apiManager) {
        // This unsynchronized check lets every call after creation return without taking the class
        // lock.
        if (INSTANCE == null) {
            synchronized (HttpDataSourceImpl.class) {
                // The check is repeated under the lock because two threads can both pass the outer
                // check. Only the first to enter builds the instance, and the second then sees it
                // and skips construction.
                if (INSTANCE == null) {
                    INSTANCE = new HttpDataSourceImpl(apiManager);
                }
            }
        }

        return INSTANCE;
    }

    /**
     * Clears the cached reference so that the next getInstance builds a fresh instance with
     * whatever APIManager it is given. Objects already handed out keep working with their old
     * manager, because nothing here invalidates them.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * Private so that instances can only come from getInstance, keeping the one-per-process rule.
     */
    private HttpDataSourceImpl(APIManager apiManager) {
        this.apiManager = apiManager;
    }

    @Override
    public Observable<BaseResponse> getCode(RequestBody requestBody) {
        // Every method asks apiManager to build the service on each call instead of keeping a
        // proxy in a field, so whether proxies are reused is decided inside APIManager. The
        // Observable is returned without being subscribed, so nothing here controls when the
        // request runs.
        return apiManager.buildService("https://api.example/", APIService.class)
                .getCode(requestBody);
    }

    @Override
    public Observable<BaseResponse> checkCode(RequestBody requestBody) {
        // Uses the same non-token builder and host as getCode. The payload is untyped, so callers
        // can only inspect the generic BaseResponse fields.
        return apiManager.buildService("https://api.example/", APIService.class)
                .checkCode(requestBody);
    }

    @Override
    public Observable<BaseResponse> register(RequestBody requestBody) {
        return apiManager.buildService("https://api.example/", APIService.class)
                .register(requestBody);
    }

    @Override
    public Observable<BaseResponse<UserInfoResponse>> login(RequestBody requestBody) {
        // Unlike its neighbours in the non-token group, login returns a typed UserInfoResponse
        // payload. The same payload type comes back from getUserDetail, changeUser and bindUsers.
        return apiManager.buildService("https://api.example/", APIService.class)
                .login(requestBody);
    }

    @Override
    public Observable<BaseResponse> resetPassword(RequestBody requestBody) {
        // This is the last method built with buildService on the API host. Every API-host method
        // after it uses buildTokenService.
        return apiManager.buildService("https://api.example/", APIService.class)
                .resetPassword(requestBody);
    }

    @Override
    public Observable<BaseResponse> getContacts(RequestBody requestBody) {
        // This is the first method using buildTokenService. Moving a method between the two
        // builders changes only which APIManager factory creates its proxy, so the choice must
        // match what that endpoint expects.
        return apiManager.buildTokenService("https://api.example/", APIService.class)
                .getContacts(requestBody);
    }

    @Override
    public Observable<BaseResponse> updatePassword(RequestBody requestBody) {
        return apiManager.buildTokenService("https://api.example/", APIService.class)
                .updatePassword(requestBody);
    }

    @Override
    public Observable<BaseResponse> updateAvatar(RequestBody requestBody) {
        return apiManager.buildTokenService("https://api.example/", APIService.class)
                .updateAvatar(requestBody);
    }

    /**
     * Takes no request body, so the parameters sent, if any, come entirely from the APIService
     * declaration and the builder.
     */
    @Override
    public Observable<BaseResponse<List<BusinessUser>>> getBoundStudents() {
        return apiManager.buildTokenService("https://api.example/", APIService.class)
                .getBoundStudents();
    }

    @Override
    public Observable<BaseResponse> updateBoundAppellation(RequestBody requestBody) {
        return apiManager.buildTokenService("https://api.example/", APIService.class)
                .updateBoundAppellation(requestBody);
    }

    /**
     * The result is typed as UnbindResponse, not the raw BaseResponse that the other update calls
     * here return.
     */
    @Override
    public Observable<BaseResponse<UnbindResponse>> unbindUsers(RequestBody requestBody) {
        return apiManager.buildTokenService("https://api.example/", APIService.class)
                .unbindUsers(requestBody);
    }

    /**
     * Takes no arguments, like getBoundStudents, getH5ChatUnread, getAboutInfo, logout and
     * getVersionInfo.
     */
    @Override
    public Observable<BaseResponse<UserInfoResponse>> getUserDetail() {
        return apiManager.buildTokenService("https://api.example/", APIService.class)
                .getUserDetail();
    }

    @Override
    public Observable<BaseResponse<UserInfoResponse>> changeUser(RequestBody requestBody) {
        return apiManager.buildTokenService("https://api.example/", APIService.class)
                .changeUser(requestBody);
    }

    @Override
    public Observable<BaseResponse<BusinessTokenResponse>> getBusinessToken(RequestBody requestBody) {
        return apiManager.buildTokenService("https://api.example/", APIService.class)
                .getBusinessToken(requestBody);
    }

    @Override
    public Observable<BaseResponse<AboutResponse>> getAboutInfo() {
        return apiManager.buildTokenService("https://api.example/", APIService.class)
                .getAboutInfo();
    }

    @Override
    public Observable<BaseResponse> closeAccount(RequestBody requestBody) {
        return apiManager.buildTokenService("https://api.example/", APIService.class)
                .closeAccount(requestBody);
    }

    @Override
    public Observable<BaseResponse> updateProfile(RequestBody requestBody) {
        return apiManager.buildTokenService("https://api.example/", APIService.class)
                .updateProfile(requestBody);
    }

    @Override
    public Observable<BaseResponse<ScanResultStudent>> getQRCodeStudentInfo(RequestBody requestBody) {
        return apiManager.buildTokenService("https://api.example/", APIService.class)
                .getQRCodeStudentInfo(requestBody);
    }

    /**
     * The payload is a plain String rather than a wrapper type. The same holds for
     * getStudentCenterUrl, getCourseH5Url and getAiGrowUpUrl.
     */
    @Override
    public Observable<BaseResponse<String>> getH5ChatUrl(RequestBody requestBody) {
        return apiManager.buildTokenService("https://api.example/", APIService.class)
                .getH5ChatUrl(requestBody);
    }

    @Override
    public Observable<BaseResponse<List<H5IMUnread>>> getH5ChatUnread() {
        return apiManager.buildTokenService("https://api.example/", APIService.class)
                .getH5ChatUnread();
    }

    /**
     * Shares the StudiesMenuResponse payload type with getStudyBenchUnread, so callers can handle
     * both results with the same code.
     */
    @Override
    public Observable<BaseResponse<StudiesMenuResponse>> getStudyBench(RequestBody requestBody) {
        return apiManager.buildTokenService("https://api.example/", APIService.class)
                .getStudyBench(requestBody);
    }

    @Override
    public Observable<BaseResponse<BusinessIMResponse>> getBusinessIM(RequestBody requestBody) {
        return apiManager.buildTokenService("https://api.example/", APIService.class)
                .getBusinessIM(requestBody);
    }

    @Override
    public Observable<BaseResponse<String>> getStudentCenterUrl(RequestBody requestBody) {

        return apiManager.buildTokenService("https://api.example/", APIService.class)
                .getStudentCenterUrl(requestBody);
    }

    @Override
    public Observable<BaseResponse<List<BusinessUser>>> getBindableUsers(RequestBody requestBody) {
        return apiManager.buildTokenService("https://api.example/", APIService.class)
                .getBindableUsers(requestBody);
    }

    @Override
    public Observable<BaseResponse<UserInfoResponse>> bindUsers(RequestBody requestBody) {
        return apiManager.buildTokenService("https://api.example/", APIService.class)
                .bindUsers(requestBody);
    }

    @Override
    public Observable<BaseResponse<StudiesMenuResponse>> getStudyBenchUnread(RequestBody requestBody) {
        return apiManager.buildTokenService("https://api.example/", APIService.class)
                .getStudyBenchUnread(requestBody);
    }

    /**
     * Returns the same FutureCloudUrlResponse type as getFutureCloudUrl; only the APIService
     * method differs.
     */
    @Override
    public Observable<BaseResponse<FutureCloudUrlResponse>> getFutureCloudStatus(RequestBody requestBody) {
        return apiManager.buildTokenService("https://api.example/", APIService.class)
                .getFutureCloudStatus(requestBody);
    }

    @Override
    public Observable<BaseResponse<FutureCloudUrlResponse>> getFutureCloudUrl(RequestBody requestBody) {
        return apiManager.buildTokenService("https://api.example/", APIService.class)
                .getFutureCloudUrl(requestBody);
    }

    /**
     * The list comes wrapped in PageInfoResponse. Which page is returned depends on the request
     * body built by the caller, since nothing here adds paging fields.
     */
    @Override
    public Observable<BaseResponse<PageInfoResponse<CoursePlayback>>> getCoursePlaybackList(RequestBody requestBody) {
        return apiManager.buildTokenService("https://api.example/", APIService.class)
                .getCoursePlaybackList(requestBody);
    }

    /**
     * Shares PlaybackUrlResponse with getChapterPlaybackUrl, so course and chapter playback
     * results can be handled alike.
     */
    @Override
    public Observable<BaseResponse<PlaybackUrlResponse>> getCoursePlaybackUrl(RequestBody requestBody) {
        return apiManager.buildTokenService("https://api.example/", APIService.class)
                .getCoursePlaybackUrl(requestBody);
    }

    /**
     * Shares CourseLiveRoomResponse with getNetCourseRoomUrl.
     */
    @Override
    public Observable<BaseResponse<CourseLiveRoomResponse>> getCourseOnlineRoomUrl(RequestBody requestBody) {
        return apiManager.buildTokenService("https://api.example/", APIService.class)
                .getCourseOnlineRoomUrl(requestBody);
    }

    @Override
    public Observable<BaseResponse<List<ScheduleCourseExist>>> getScheduleCourseExists(RequestBody requestBody) {
        return apiManager.buildTokenService("https://api.example/", APIService.class)
                .getScheduleCourseExists(requestBody);
    }

    @Override
    public Observable<BaseResponse<PageInfoResponse<ScheduleCourse>>> getScheduleCourseList(RequestBody requestBody) {
        return apiManager.buildTokenService("https://api.example/", APIService.class)
                .getScheduleCourseList(requestBody);
    }

    @Override
    public Observable<BaseResponse<String>> getCourseH5Url(RequestBody requestBody) {
        return apiManager.buildTokenService("https://api.example/", APIService.class)
                .getCourseH5Url(requestBody);
    }

    @Override
    public Observable<BaseResponse<MyNetLessonResponse>> getMyNetLessonList(RequestBody requestBody) {
        return apiManager.buildTokenService("https://api.example/", APIService.class)
                .getMyNetLessonList(requestBody);
    }

    @Override
    public Observable<BaseResponse<NetLessonDetail>> getNetLessonDetail(RequestBody requestBody) {
        return apiManager.buildTokenService("https://api.example/", APIService.class)
                .getNetLessonDetail(requestBody);
    }

    @Override
    public Observable<BaseResponse<CourseLiveRoomResponse>> getNetCourseRoomUrl(RequestBody requestBody) {
        return apiManager.buildTokenService("https://api.example/", APIService.class)
                .getNetCourseRoomUrl(requestBody);
    }

    @Override
    public Observable<BaseResponse<CoursewarePreviewResponse>> getCoursewarePreviewUrl(RequestBody requestBody) {
        return apiManager.buildTokenService("https://api.example/", APIService.class)
                .getCoursewarePreviewUrl(requestBody);
    }

    @Override
    public Observable<BaseResponse<PlaybackUrlResponse>> getChapterPlaybackUrl(RequestBody requestBody) {
        return apiManager.buildTokenService("https://api.example/", APIService.class)
                .getChapterPlaybackUrl(requestBody);
    }

    @Override
    public Observable<BaseResponse<PageInfoResponse<NetLessonOrder>>> getNetLessonOrderList(RequestBody requestBody) {
        return apiManager.buildTokenService("https://api.example/", APIService.class)
                .getNetLessonOrderList(requestBody);
    }

    @Override
    public Observable<BaseResponse<MyOrderUrlResponse>> getMyOrderUrl(RequestBody requestBody) {
        return apiManager.buildTokenService("https://api.example/", APIService.class)
                .getMyOrderUrl(requestBody);
    }

    @Override
    public Observable<BaseResponse<TeacherUrlResponse>> getTeacherDetailUrl(RequestBody requestBody) {
        return apiManager.buildTokenService("https://api.example/", APIService.class)
                .getTeacherDetailUrl(requestBody);
    }

    /**
     * Returns LiveRoomData, the same type as getChapterLiveRoomData; the two differ only in the
     * APIService method called.
     */
    @Override
    public Observable<BaseResponse<LiveRoomData>> getCourseLiveRoomData(RequestBody requestBody) {
        return apiManager.buildTokenService("https://api.example/", APIService.class)
                .getCourseLiveRoomData(requestBody);
    }

    @Override
    public Observable<BaseResponse<LiveRoomData>> getChapterLiveRoomData(RequestBody requestBody) {
        return apiManager.buildTokenService("https://api.example/", APIService.class)
                .getChapterLiveRoomData(requestBody);
    }

    /**
     * Logout is built with the token builder, while login uses the plain one.
     */
    @Override
    public Observable<BaseResponse> logout() {
        return apiManager.buildTokenService("https://api.example/", APIService.class)
                .logout();
    }

    @Override
    public Observable<BaseResponse<IMInfo>> authIM(RequestBody requestBody) {
        return apiManager.buildTokenService("https://api.example/", APIService.class)
                .authIM(requestBody);
    }

    /**
     * This is the only method taking a plain String instead of a RequestBody. The id is passed
     * straight through, so how it appears in the request is set by the APIService declaration.
     */
    @Override
    public Observable<BaseResponse<Boolean>> refreshIM(String imUserId) {
        return apiManager.buildTokenService("https://api.example/", APIService.class)
                .refreshIM(imUserId);
    }


    /**
     * This is the only call aimed at the file host. It uses the non-token builder, so it goes
     * through the same factory as the account-entry calls but with a different base URL.
     */
    @Override
    public Observable<BaseResponse<VersionInfo>> getVersionInfo() {
        return apiManager.buildService("https://files.example/", APIService.class).getVersionInfo();
    }

    /**
     * Built like the other post-login calls: token builder, API host, and a String payload.
     */
    @Override
    public Observable<BaseResponse<String>> getAiGrowUpUrl(RequestBody requestBody) {
        return apiManager.buildTokenService("https://api.example/", APIService.class)
                .getAiGrowUpUrl(requestBody);
    }

}
