/* Stand-in for the Agora Edu classroom SDK (io.agora.edu.launch, not served by any registry): the
 * classroom states reported to a launch's callback (the app logs name()): the classroom screen is
 * up with its views bound (Ready), or it has closed (Destroyed). */
package io.agora.edu.launch;

public enum AgoraEduEvent {
    AgoraEduEventReady,
    AgoraEduEventDestroyed
}
