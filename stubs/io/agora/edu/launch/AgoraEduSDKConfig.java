/* Stand-in for the Agora Edu classroom SDK (io.agora.edu.launch, not served by any registry): the SDK
 * setting made once before a launch: the Agora app id and one int option (the app passes 0). */
package io.agora.edu.launch;

public class AgoraEduSDKConfig {

    private final String appId;
    private final int option;

    public AgoraEduSDKConfig(String appId, int option) {
        this.appId = appId;
        this.option = option;
    }

    public String getAppId() {
        return appId;
    }

    public int getOption() {
        return option;
    }
}
