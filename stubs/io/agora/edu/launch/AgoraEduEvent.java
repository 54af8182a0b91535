/* Stand-in for the Agora Edu classroom SDK (io.agora.edu.launch, not served by any registry): the
 * classroom states reported to a launch's callback (the app logs name()). No classroom exists in this
 * stand-in yet, so no state is reported; the states come with the classroom. */
package io.agora.edu.launch;

public enum AgoraEduEvent {
}
