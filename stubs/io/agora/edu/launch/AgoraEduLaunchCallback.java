/* Stand-in for the Agora Edu classroom SDK (io.agora.edu.launch, not served by any registry): receives
 * the state changes of a launched classroom. */
package io.agora.edu.launch;

public interface AgoraEduLaunchCallback {
    void onCallback(AgoraEduEvent state);
}
