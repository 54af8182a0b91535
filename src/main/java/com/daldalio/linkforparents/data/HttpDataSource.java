package com.daldalio.linkforparents.data;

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

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface HttpDataSource {

    //region Home

    /**
     * 获取H5聊天界面Url
     *
     * @param imRequest
     * @return
     */
    Observable<BaseResponse<String>> getH5ChatUrl(@NonNull RequestBody imRequest);

    /**
     * 获取H5聊天界面未读数
     *
     * @return
     */
    Observable<BaseResponse<List<H5IMUnread>>> getH5ChatUnread();

    /**
     * 获取学习工具列表
     *
     * @param body
     * @return
     */
    Observable<BaseResponse<StudiesMenuResponse>> getStudyBench(@NonNull RequestBody body);

    /**
     * 获取建立业务用户IM&AuthToken(投流)
     *
     * @param businessIMRequest
     * @return
     */
    Observable<BaseResponse<BusinessIMResponse>> getBusinessIM(@NonNull RequestBody businessIMRequest);

    /**
     * 学生中心
     *
     * @param infoRequest
     * @return
     */
    Observable<BaseResponse<String>> getStudentCenterUrl(@NonNull RequestBody infoRequest);

    /**
     * 获取学习工具列表未读状态
     *
     * @param body
     * @return
     */
    Observable<BaseResponse<StudiesMenuResponse>> getStudyBenchUnread(@NonNull RequestBody body);

    //endregion


    //region Home

    /**
     * 获取画像等Url
     *
     * @param body
     * @return
     */
    Observable<BaseResponse<String>> getAiGrowUpUrl(@NonNull RequestBody body);

    /**
     * 获取未来云课堂状态
     * @param futureCloudRequest
     * @return
     */
    Observable<BaseResponse<FutureCloudUrlResponse>> getFutureCloudStatus(@NonNull RequestBody futureCloudRequest);
    /**
     * 获取未来云课堂Url
     * @param futureCloudRequest
     * @return
     */
    Observable<BaseResponse<FutureCloudUrlResponse>> getFutureCloudUrl(@NonNull RequestBody futureCloudRequest);

    //endregion

    //region Course
    /**
     * 获取课程回放列表
     *
     * @param body
     * @return
     */
    Observable<BaseResponse<PageInfoResponse<CoursePlayback>>> getCoursePlaybackList(@NonNull RequestBody body);

    /**
     * 获取课程回放Url
     *
     * @param body
     * @return
     */
    Observable<BaseResponse<PlaybackUrlResponse>> getCoursePlaybackUrl(@NonNull RequestBody body);

    /**
     * 获取课程直播间邀请链接
     *
     * @param body
     * @return
     */
    Observable<BaseResponse<CourseLiveRoomResponse>> getCourseOnlineRoomUrl(@NonNull RequestBody body);

    /**
     * 获取有课程的上课日期
     *
     * @param body
     * @return
     */
    Observable<BaseResponse<List<ScheduleCourseExist>>> getScheduleCourseExists(@NonNull RequestBody body);

    /**
     * 获取课程表课程列表
     *
     * @param body
     * @return
     */
    Observable<BaseResponse<PageInfoResponse<ScheduleCourse>>> getScheduleCourseList(@NonNull RequestBody body);

    /**
     * 获取课程表跳转的H5 Url
     *
     * @param body
     * @return
     */
    Observable<BaseResponse<String>> getCourseH5Url(@NonNull RequestBody body);

    //endregion


    //region NetCourse

    /**
     * 获取我的在线课程列表
     *
     * @param body
     * @return
     */
    Observable<BaseResponse<MyNetLessonResponse>> getMyNetLessonList(@NonNull RequestBody body);

    /**
     * 获取我的在线课程课程列表
     *
     * @param body
     * @return
     */
    Observable<BaseResponse<PageInfoResponse<NetLessonOrder>>> getNetLessonOrderList(@NonNull RequestBody body);

    /**
     * 获取我的在线课程详情地址
     *
     * @param body
     * @return
     */
    Observable<BaseResponse<MyOrderUrlResponse>> getMyOrderUrl(@NonNull RequestBody body);

    //endregion


    //region LiveRoom

    /**
     * 获取课程面授课直播间信息
     *
     * @param body
     * @return
     */
    Observable<BaseResponse<LiveRoomData>> getCourseLiveRoomData(@Body RequestBody body);

    /**
     * 获取网络课章节直播间信息
     *
     * @param body
     * @return
     */
    Observable<BaseResponse<LiveRoomData>> getChapterLiveRoomData(@Body RequestBody body);

    //endregion

    //region Network

    /**
     * 获取网络课详情
     *
     * @param body
     * @return
     */
    Observable<BaseResponse<NetLessonDetail>> getNetLessonDetail(@NonNull RequestBody body);

    /**
     * 获取课程预习链接
     *
     * @param body
     * @return
     */
    Observable<BaseResponse<CoursewarePreviewResponse>> getCoursewarePreviewUrl(@NonNull RequestBody body);

    /**
     * 获取录播回放
     *
     * @param body
     * @return
     */
    Observable<BaseResponse<PlaybackUrlResponse>> getChapterPlaybackUrl(@NonNull RequestBody body);

    /**
     * 获取网络课邀请链接
     *
     * @param body
     * @return
     */
    Observable<BaseResponse<CourseLiveRoomResponse>> getNetCourseRoomUrl(@NonNull RequestBody body);

    //endregion


    //region Teacher

    /**
     * 获取教师详情Url
     *
     * @param body
     * @return
     */
    Observable<BaseResponse<TeacherUrlResponse>> getTeacherDetailUrl(@NonNull RequestBody body);

    //endregion


    //region User

    /**
     * 请求验证码
     *
     * @param param
     * @return
     */
    Observable<BaseResponse> getCode(@NonNull RequestBody param);

    /**
     * 验证码校验
     *
     * @param param
     * @return
     */
    Observable<BaseResponse> checkCode(@NonNull RequestBody param);

    /**
     * 注册请求
     *
     * @param param
     * @return
     */
    Observable<BaseResponse> register(@NonNull RequestBody param);

    /**
     * 登陆请求
     *
     * @param param
     * @return
     */
    Observable<BaseResponse<UserInfoResponse>> login(@NonNull RequestBody param);

    /**
     * 获取可绑定的业务用户
     *
     * @param param
     * @return
     */
    Observable<BaseResponse<List<BusinessUser>>> getBindableUsers(@NonNull RequestBody param);

    /**
     * 绑定用户
     *
     * @param param
     * @return
     */
    Observable<BaseResponse<UserInfoResponse>> bindUsers(@NonNull RequestBody param);

    /**
     * 忘记密码
     *
     * @param param
     * @return
     */
    Observable<BaseResponse> resetPassword(@NonNull RequestBody param);

    /**
     * 获取联系人列表
     *
     * @param param
     * @return
     */
    Observable<BaseResponse> getContacts(@NonNull RequestBody param);

    /**
     * 修改服务器端密码
     *
     * @param param
     * @return
     */
    Observable<BaseResponse> updatePassword(@NonNull RequestBody param);

    /**
     * 更改头像
     *
     * @param param
     * @return
     */
    Observable<BaseResponse> updateAvatar(@NonNull RequestBody param);

    /**
     * Takes no argument, unlike the bind, unbind and appellation calls around it, so nothing in
     * this signature selects whose students are returned.
     */
    Observable<BaseResponse<List<BusinessUser>>> getBoundStudents();

    /**
     * 更新绑定关联的称呼
     *
     * @param param
     * @return
     */
    Observable<BaseResponse> updateBoundAppellation(@NonNull RequestBody param);

    /**
     * 解绑
     *
     * @param param
     * @return
     */
    Observable<BaseResponse<UnbindResponse>> unbindUsers(@NonNull RequestBody param);

    /**
     * 获取用户详情
     *
     * @return
     */
    Observable<BaseResponse<UserInfoResponse>> getUserDetail();

    /**
     * 切换登录人
     *
     * @param param
     * @return
     */
    Observable<BaseResponse<UserInfoResponse>> changeUser(@NonNull RequestBody param);

    /**
     * 获取投流Token(投流)
     *
     * @param param
     * @return
     */
    Observable<BaseResponse<BusinessTokenResponse>> getBusinessToken(@NonNull RequestBody param);

    /**
     * 获取About列表信息
     *
     * @return
     */
    Observable<BaseResponse<AboutResponse>> getAboutInfo();

    /**
     * 注销账号
     *
     * @param param
     * @return
     */
    Observable<BaseResponse> closeAccount(@NonNull RequestBody param);

    /**
     * 完善个人信息
     *
     * @param param
     * @return
     */
    Observable<BaseResponse> updateProfile(@NonNull RequestBody param);

    /**
     * 获取二维码对应的学生信息
     *
     * @param param
     * @return
     */
    Observable<BaseResponse<ScanResultStudent>> getQRCodeStudentInfo(@NonNull RequestBody param);

    //endregion

    //region Common

    /**
     * App登出
     *
     * @return
     */
    Observable<BaseResponse> logout();

    /**
     * 获取IM
     *
     * @param userIdRequest
     * @return
     */
    Observable<BaseResponse<IMInfo>> authIM(@NonNull @Body RequestBody userIdRequest);

    /**
     * App更新IM accid
     *
     * @param imId
     * @return
     */
    Observable<BaseResponse<Boolean>> refreshIM(@NonNull String imId);

    /**
     * 检查版本更新
     *
     * @return
     */
    Observable<BaseResponse<VersionInfo>> getVersionInfo();

    //endregion
}
