/* Stand-in for the BRTC SDK (org.jaltavia.sdk.adapter.vloudcore, not served by any registry): the
 * listener used while the app has set none: every callback is BRTCListener's no-op. */
package org.jaltavia.sdk.adapter.vloudcore;

import org.jaltavia.sdk.BRTCListener;

class NullBRTCListener extends BRTCListener {
}
