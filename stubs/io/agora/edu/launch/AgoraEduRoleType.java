/* Stand-in for the Agora Edu classroom SDK (io.agora.edu.launch, not served by any registry): the role a
 * user enters a classroom with; getValue() is the int a launch config carries. */
package io.agora.edu.launch;

public enum AgoraEduRoleType {
    AgoraEduRoleTypeStudent(2);

    private final int value;

    AgoraEduRoleType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
