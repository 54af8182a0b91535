package com.daldalio.linkforparents.data.remote.service;

import com.daldalio.linkforparents.BuildConfig;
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

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Des:App 接口。基地址 https://api.example/（getVersionInfo 为 https://files.example/），路径都是相对路径。
 * 除 getCode、checkCode、register、login、resetPassword、getVersionInfo 外，请求都带访问令牌
 * （由 APIManager.buildTokenService 加上）。
 */
public interface APIService {

    // User

    /**
     * 请求短信验证码
     */
    @POST("user/send_sms_code")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse> getCode(@Body RequestBody body);

    /**
     * 校验短信验证码
     */
    @POST("user/check_sms_code")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse> checkCode(@Body RequestBody body);

    /**
     * 注册
     */
    @POST("user/register")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse> register(@Body RequestBody body);

    /**
     * 登录（短信验证码或密码）
     */
    @POST("user/login")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<UserInfoResponse>> login(@Body RequestBody body);

    /**
     * 忘记密码，用短信验证码重设
     */
    @POST("user/reset_password")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse> resetPassword(@Body RequestBody body);

    /**
     * 修改密码
     */
    @POST("user/update_password")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse> updatePassword(@Body RequestBody body);

    /**
     * 更改头像
     */
    @POST("user/update_avatar")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse> updateAvatar(@Body RequestBody body);

    /**
     * 完善个人信息（昵称）
     */
    @POST("user/update_profile")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse> updateProfile(@Body RequestBody body);

    /**
     * 获取用户详情（按令牌）
     */
    @POST("user/detail")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<UserInfoResponse>> getUserDetail();

    /**
     * 注销账号
     */
    @POST("user/close_account")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse> closeAccount(@Body RequestBody body);

    /**
     * 获取投流Token
     */
    @POST("user/business_token")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<BusinessTokenResponse>> getBusinessToken(@Body RequestBody body);

    // Bind

    /**
     * 获取可绑定的学员（按手机号和验证码，空请求为本人手机号）
     */
    @POST("bind/bindable_students")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<List<BusinessUser>>> getBindableUsers(@Body RequestBody body);

    /**
     * 绑定学员
     */
    @POST("bind/bind_students")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<UserInfoResponse>> bindUsers(@Body RequestBody body);

    /**
     * 获取已绑定的学员（按令牌）
     */
    @POST("bind/bound_students")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<List<BusinessUser>>> getBoundStudents();

    /**
     * 更新绑定关联的称呼
     */
    @POST("bind/update_appellation")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse> updateBoundAppellation(@Body RequestBody body);

    /**
     * 解绑
     */
    @POST("bind/unbind_students")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<UnbindResponse>> unbindUsers(@Body RequestBody body);

    /**
     * 切换当前学员
     */
    @POST("bind/change_student")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<UserInfoResponse>> changeUser(@Body RequestBody body);

    /**
     * 获取二维码对应的学员
     */
    @POST("bind/qrcode_student")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<ScanResultStudent>> getQRCodeStudentInfo(@Body RequestBody body);

    // Contact & IM

    /**
     * 获取学员的老师联系人列表
     */
    @POST("contact/list")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse> getContacts(@Body RequestBody body);

    /**
     * 获取老师（业务用户）的IM账号
     */
    @POST("im/business_acc_id")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<BusinessIMResponse>> getBusinessIM(@Body RequestBody body);

    /**
     * 获取IM
     */
    @POST("im/auth")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<IMInfo>> authIM(@Body RequestBody body);

    /**
     * 更新IM accid
     */
    @POST("im/refresh")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<Boolean>> refreshIM(@Query("acc_id") String imId);

    /**
     * 获取H5聊天界面Url
     */
    @POST("im/h5_chat_url")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<String>> getH5ChatUrl(@Body RequestBody body);

    /**
     * 获取H5聊天各学员未读状态
     */
    @POST("im/h5_chat_unread")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<List<H5IMUnread>>> getH5ChatUnread();

    // Home

    /**
     * 获取学习工具列表
     */
    @POST("home/study_bench")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<StudiesMenuResponse>> getStudyBench(@Body RequestBody body);

    /**
     * 获取学习工具列表未读状态
     */
    @POST("home/study_bench_unread")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<StudiesMenuResponse>> getStudyBenchUnread(@Body RequestBody body);

    /**
     * 学生中心Url
     */
    @POST("home/student_center_url")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<String>> getStudentCenterUrl(@Body RequestBody body);

    /**
     * 获取画像等Url
     */
    @POST("home/ai_grow_up_url")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<String>> getAiGrowUpUrl(@Body RequestBody body);

    /**
     * 获取未来云课堂状态
     */
    @POST("home/future_cloud_status")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<FutureCloudUrlResponse>> getFutureCloudStatus(@Body RequestBody body);

    /**
     * 获取未来云课堂Url
     */
    @POST("home/future_cloud_url")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<FutureCloudUrlResponse>> getFutureCloudUrl(@Body RequestBody body);

    // Schedule

    /**
     * 获取有课程的上课日期（范围内每天一条）
     */
    @POST("schedule/exist_days")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<List<ScheduleCourseExist>>> getScheduleCourseExists(@Body RequestBody body);

    /**
     * 获取某天的课程列表
     */
    @POST("schedule/courses")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<PageInfoResponse<ScheduleCourse>>> getScheduleCourseList(@Body RequestBody body);

    /**
     * 获取课程表跳转的H5 Url
     */
    @POST("schedule/course_h5_url")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<String>> getCourseH5Url(@Body RequestBody body);

    /**
     * 获取课程直播间邀请链接
     */
    @POST("schedule/online_room_url")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<CourseLiveRoomResponse>> getCourseOnlineRoomUrl(@Body RequestBody body);

    // LiveRoom

    /**
     * 获取课程直播间信息
     */
    @POST("live/course_room")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<LiveRoomData>> getCourseLiveRoomData(@Body RequestBody body);

    /**
     * 获取网络课章节直播间信息
     */
    @POST("live/chapter_room")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<LiveRoomData>> getChapterLiveRoomData(@Body RequestBody body);

    // Playback

    /**
     * 获取课程回放列表
     */
    @POST("playback/list")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<PageInfoResponse<CoursePlayback>>> getCoursePlaybackList(@Body RequestBody body);

    /**
     * 获取课程回放Url
     */
    @POST("playback/url")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<PlaybackUrlResponse>> getCoursePlaybackUrl(@Body RequestBody body);

    // NetLesson

    /**
     * 获取我的在线课程列表
     */
    @POST("netlesson/my_list")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<MyNetLessonResponse>> getMyNetLessonList(@Body RequestBody body);

    /**
     * 获取网络课详情
     */
    @POST("netlesson/detail")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<NetLessonDetail>> getNetLessonDetail(@Body RequestBody body);

    /**
     * 获取课件预览链接
     */
    @POST("netlesson/courseware_preview")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<CoursewarePreviewResponse>> getCoursewarePreviewUrl(@Body RequestBody body);

    /**
     * 获取章节录播回放
     */
    @POST("netlesson/chapter_playback")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<PlaybackUrlResponse>> getChapterPlaybackUrl(@Body RequestBody body);

    /**
     * 获取网络课邀请链接
     */
    @POST("netlesson/room_url")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<CourseLiveRoomResponse>> getNetCourseRoomUrl(@Body RequestBody body);

    /**
     * 获取教师详情Url
     */
    @POST("teacher/detail_url")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<TeacherUrlResponse>> getTeacherDetailUrl(@Body RequestBody body);

    // Order

    /**
     * 获取网课订单列表
     */
    @POST("order/list")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<PageInfoResponse<NetLessonOrder>>> getNetLessonOrderList(@Body RequestBody body);

    /**
     * 获取我的订单页地址
     */
    @POST("order/url")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<MyOrderUrlResponse>> getMyOrderUrl(@Body RequestBody body);

    // Common

    /**
     * 获取About信息
     */
    @POST("config/about")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<AboutResponse>> getAboutInfo();

    /**
     * App登出
     */
    @POST("user/logout")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse> logout();

    /**
     * 检查版本更新：文件服务器上的静态文件（基地址 https://files.example/）
     */
    @GET(BuildConfig.PARENTS_UPDATE)
    Observable<BaseResponse<VersionInfo>> getVersionInfo();
}
