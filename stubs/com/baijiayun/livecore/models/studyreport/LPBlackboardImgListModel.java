/* Stand-in for the BaiJiaYun live core (com.baijiayun.livecore, not served by any registry): a study
 * report's blackboard images and the whiteboard background they were drawn on. */
package com.baijiayun.livecore.models.studyreport;

import java.util.ArrayList;
import java.util.List;

public class LPBlackboardImgListModel {

    public List<LPBlackboardInfoModel> imgList = new ArrayList<>();
    public String whiteboardUrl;
}
