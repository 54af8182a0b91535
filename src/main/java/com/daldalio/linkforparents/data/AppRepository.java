/*
 * Serves as the app's single data entry point, implementing both HttpDataSource and
 * LocalDataSource by holding one remote source and one local source and passing each call to the
 * matching one. The constructor prepares the network manager's refresh-token model, opens an
 * ACache and a Room database from the given Context, and hands these to the two source objects.
 * Each request method forwards its argument unchanged to mHttpDataSource and returns that
 * Observable, and each storage method forwards to mLocalDataSource, with no caching, merging or
 * transformation here. clearUser is the only method that reaches outside the two sources.
 * Instances come only from getInstance, which builds at most one per process until destroyInstance
 * clears it.
 */
package com.daldalio.linkforparents.data;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.room.Room;

import com.daldalio.linkforparents.base.BaseModel;
import com.daldalio.linkforparents.data.local.LocalDataSourceImpl;
import com.daldalio.linkforparents.data.local.db.AppDatabase;
import com.daldalio.linkforparents.data.remote.HttpDataSourceImpl;
import com.daldalio.linkforparents.entity.BusinessUser;
import com.daldalio.linkforparents.entity.CoursePlayback;
import com.daldalio.linkforparents.entity.IMInfo;
import com.daldalio.linkforparents.entity.LiveRoomData;
import com.daldalio.linkforparents.entity.NetLessonDetail;
import com.daldalio.linkforparents.entity.NetLessonOrder;
import com.daldalio.linkforparents.entity.ScanResultStudent;
import com.daldalio.linkforparents.entity.User;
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
import com.daldalio.linkforparents.entity.db.BusinessContact;
import com.daldalio.linkforparents.entity.db.ScheduleCourse;
import com.daldalio.linkforparents.entity.db.ScheduleCourseExist;
import com.daldalio.linkforparents.utils.RefreshTokenUtil;
import com.daldalio.xgjframe.entity.BaseResponse;
import com.daldalio.xgjframe.network.APIManager;
import com.daldalio.xgjframe.util.ACache;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Concrete implementation to load data from remote and local cache
 */
public class AppRepository extends BaseModel implements HttpDataSource,LocalDataSource {

    /**
     * Shared singleton reference. It is volatile so that the double-checked locking in getInstance
     * works: without it, another thread could see a non-null reference before the constructor's
     * field writes were visible.
     */
    private volatile static AppRepository INSTANCE;
    /**
     * Remote side, assigned once in the constructor; every method returning a server BaseResponse
     * delegates here.
     */
    private final HttpDataSource mHttpDataSource;
    /**
     * Local side, built over the ACache and Room database created in the constructor; account,
     * token, user, IM, contact and schedule-cache methods delegate here.
     */
    private final LocalDataSource mLocalDataSource;

    /**
     * Private so the only way to build an instance is getInstance. The network manager is obtained
     * and RefreshTokenUtil.setRefreshTokenModel runs before either data source is created.
     */
    private AppRepository(@NonNull Context context) {
        APIManager apiManager = APIManager.getInstance();
        RefreshTokenUtil.setRefreshTokenModel();

        // Cache object derived from the passed Context and handed to the local source together
        // with the database.
        ACache aCache = ACache.get(context);
        // Builds the Room database file named link_for_parents.db. With
        // fallbackToDestructiveMigration, a schema version change that has no migration makes Room
        // drop and recreate the tables instead of failing, so locally cached rows such as contacts
        // and schedule courses are lost on such an upgrade.
        AppDatabase database = Room.databaseBuilder(context, AppDatabase.class, "link_for_parents.db")
                .fallbackToDestructiveMigration()
                .build();

        // The remote source receives the same APIManager instance fetched at the top of the
        // constructor.
        mHttpDataSource = HttpDataSourceImpl.getInstance(apiManager);
        // The local source receives both storage objects built above; after this the constructor
        // keeps no direct reference to them.
        mLocalDataSource = LocalDataSourceImpl.getInstance(aCache, database);
    }

    /**
     * Double-checked lazy singleton. The Context is used only by the call that actually constructs
     * the instance; every later call ignores its argument and returns the existing object.
     */
    public static AppRepository getInstance(@NonNull Context context) {
        // Unsynchronized first check so that, once the instance exists, callers never take the
        // class lock.
        if (INSTANCE == null) {
            synchronized (AppRepository.class) {
                // Second check under the lock: two threads that both saw null at the first check
                // would otherwise each build a repository and a database builder.
                if (INSTANCE == null) {
                    INSTANCE = new AppRepository(context);
                }
            }
        }
        // Returns the shared instance whether it was just built or already existed.
        return INSTANCE;
    }

    /**
     * Meant for tests: after this, the next getInstance runs the constructor again, creating a new
     * database builder and calling both sources' getInstance again.
     */
    @VisibleForTesting
    public static void destroyInstance() {
        // Only the repository reference is cleared; nothing here closes the database or resets the
        // two source objects.
        INSTANCE = null;
    }

    /**
     * 发送手机验证码
     *
     * @param param
     * @return
     */
    @Override
    public Observable<BaseResponse> getCode(@NonNull RequestBody param) {

        // Forwards the body as-is. No subscription happens here, so when the request runs and on
        // which thread is decided by whoever subscribes to the returned Observable.
        return mHttpDataSource.getCode(param);
    }

    /**
     * 校验验证码
     *
     * @param param
     * @return
     */
    @Override
    public Observable<BaseResponse> checkCode(@NonNull RequestBody param) {

        return mHttpDataSource.checkCode(param);
    }

    /**
     * 注册请求
     *
     * @param param
     * @return
     */
    @Override
    public Observable<BaseResponse> register(@NonNull RequestBody param) {

        return mHttpDataSource.register(param);
    }

    /**
     * 登录请求
     *
     * @param param
     * @return
     */
    @Override
    public Observable<BaseResponse<UserInfoResponse>> login(@NonNull RequestBody param) {
        // Only the remote call; saving the returned UserInfoResponse locally is a separate call to
        // saveUserInfo, which this method does not make.
        return mHttpDataSource.login(param);
    }

    /**
     * 获取可绑定的业务用户
     *
     * @param param
     * @return
     */
    @Override
    public Observable<BaseResponse<List<BusinessUser>>> getBindableUsers(@NonNull RequestBody param) {

        return mHttpDataSource.getBindableUsers(param);
    }

    /**
     * 绑定用户
     *
     * @param param
     * @return
     */
    @Override
    public Observable<BaseResponse<UserInfoResponse>> bindUsers(@NonNull RequestBody param) {

        // Like login, returns a UserInfoResponse that is not stored here; the caller decides
        // whether to persist it.
        return mHttpDataSource.bindUsers(param);
    }

    /**
     * 忘记密码
     *
     * @param param
     * @return
     */
    @Override
    public Observable<BaseResponse> resetPassword(@NonNull RequestBody param) {

        return mHttpDataSource.resetPassword(param);
    }

    /**
     * 获取联系人列表
     *
     * @param param
     * @return
     */
    @Override
    public Observable<BaseResponse> getContacts(@NonNull RequestBody param) {

        return mHttpDataSource.getContacts(param);
    }

    /**
     * 修改服务器端密码
     *
     * @param param
     * @return
     */
    @Override
    public Observable<BaseResponse> updatePassword(@NonNull RequestBody param) {

        return mHttpDataSource.updatePassword(param);
    }

    /**
     * 更改头像
     *
     * @param param
     * @return
     */
    @Override
    public Observable<BaseResponse> updateAvatar(@NonNull RequestBody param) {

        return mHttpDataSource.updateAvatar(param);
    }

    /**
     * Takes no request body, unlike most neighbouring calls, so any account identification must
     * come from the network layer itself.
     */
    @Override
    public Observable<BaseResponse<List<BusinessUser>>> getBoundStudents() {
        return mHttpDataSource.getBoundStudents();
    }

    /**
     * 更新绑定关联的称呼
     *
     * @param param
     * @return
     */
    @Override
    public Observable<BaseResponse> updateBoundAppellation(@NonNull RequestBody param) {
        return mHttpDataSource.updateBoundAppellation(param);
    }

    /**
     * 解绑
     *
     * @param param
     * @return
     */
    @Override
    public Observable<BaseResponse<UnbindResponse>> unbindUsers(@NonNull RequestBody param) {
        return mHttpDataSource.unbindUsers(param);
    }

    /**
     * 获取用户详情
     *
     * @return
     */
    @Override
    public Observable<BaseResponse<UserInfoResponse>> getUserDetail() {

        return mHttpDataSource.getUserDetail();
    }

    /**
     * 切换登录人
     *
     * @param param
     * @return
     */
    @Override
    public Observable<BaseResponse<UserInfoResponse>> changeUser(@NonNull RequestBody param) {

        // Switching users is only the server request; local account, token and user fields stay
        // unchanged until the matching save methods are called.
        return mHttpDataSource.changeUser(param);
    }

    /**
     * 获取投流Token(投流)
     *
     * @param param
     * @return
     */
    @Override
    public Observable<BaseResponse<BusinessTokenResponse>> getBusinessToken(@NonNull RequestBody param) {

        return mHttpDataSource.getBusinessToken(param);
    }

    @Override
    public Observable<BaseResponse<AboutResponse>> getAboutInfo() {
        return mHttpDataSource.getAboutInfo();
    }

    @Override
    public Observable<BaseResponse> closeAccount(@NonNull RequestBody requestBody) {

        // Closing the account remotely does not clear local data; clearUser must be called
        // separately for that.
        return mHttpDataSource.closeAccount(requestBody);
    }

    @Override
    public Observable<BaseResponse> updateProfile(RequestBody requestBody) {
        return mHttpDataSource.updateProfile(requestBody);
    }

    @Override
    public Observable<BaseResponse<ScanResultStudent>> getQRCodeStudentInfo(RequestBody requestBody) {
        return mHttpDataSource.getQRCodeStudentInfo(requestBody);
    }

    /**
     * 获取H5聊天界面Url
     *
     * @param requestBody
     * @return
     */
    @Override
    public Observable<BaseResponse<String>> getH5ChatUrl(@NonNull RequestBody requestBody) {

        // The server returns the chat page address directly as the response's String payload
        // rather than inside a response object.
        return mHttpDataSource.getH5ChatUrl(requestBody);
    }

    @Override
    public Observable<BaseResponse<List<H5IMUnread>>> getH5ChatUnread() {
        return mHttpDataSource.getH5ChatUnread();
    }

    /**
     * 获取学习工具列表
     *
     * @param requestBody
     * @return
     */
    @Override
    public Observable<BaseResponse<StudiesMenuResponse>> getStudyBench(@NonNull RequestBody requestBody) {

        return mHttpDataSource.getStudyBench(requestBody);
    }

    /**
     * 获取建立业务用户IM&AuthToken(投流)
     *
     * @param requestBody
     * @return
     */
    @Override
    public Observable<BaseResponse<BusinessIMResponse>> getBusinessIM(@NonNull RequestBody requestBody) {

        return mHttpDataSource.getBusinessIM(requestBody);
    }

    /**
     * 学生中心
     *
     * @param requestBody
     * @return
     */
    @Override
    public Observable<BaseResponse<String>> getStudentCenterUrl(@NonNull RequestBody requestBody) {

        return mHttpDataSource.getStudentCenterUrl(requestBody);
    }

    /**
     * 获取学习工具列表的未读状态
     *
     * @param requestBody
     * @return
     */
    @Override
    public Observable<BaseResponse<StudiesMenuResponse>> getStudyBenchUnread(@NonNull RequestBody requestBody) {

        return mHttpDataSource.getStudyBenchUnread(requestBody);
    }

    /**
     * 获取未来云课堂状态
     * @param requestBody
     * @return
     */
    @Override
    public Observable<BaseResponse<FutureCloudUrlResponse>> getFutureCloudStatus(@NonNull RequestBody requestBody) {

        return mHttpDataSource.getFutureCloudStatus(requestBody);
    }

    /**
     * 获取未来云课堂Url
     * @param requestBody
     * @return
     */
    @Override
    public Observable<BaseResponse<FutureCloudUrlResponse>> getFutureCloudUrl(@NonNull RequestBody requestBody) {

        return mHttpDataSource.getFutureCloudUrl(requestBody);
    }

    /**
     * 获取课程回放列表
     *
     * @param requestBody
     * @return
     */
    @Override
    public Observable<BaseResponse<PageInfoResponse<CoursePlayback>>> getCoursePlaybackList(@NonNull RequestBody requestBody) {

        return mHttpDataSource.getCoursePlaybackList(requestBody);
    }

    @Override
    public Observable<BaseResponse<PlaybackUrlResponse>> getCoursePlaybackUrl(@NonNull RequestBody requestBody) {

        // Same pass-through pattern as the playback list call: one request body in, one
        // PlaybackUrlResponse wrapped in BaseResponse out.
        return mHttpDataSource.getCoursePlaybackUrl(requestBody);
    }

    /**
     * 获取课程直播间邀请链接
     *
     * @param requestBody
     * @return
     */
    @Override
    public Observable<BaseResponse<CourseLiveRoomResponse>> getCourseOnlineRoomUrl(@NonNull RequestBody requestBody) {

        return mHttpDataSource.getCourseOnlineRoomUrl(requestBody);
    }

    /**
     * 获取有课程的上课日期
     *
     * @param requestBody
     * @return
     */
    @Override
    public Observable<BaseResponse<List<ScheduleCourseExist>>> getScheduleCourseExists(@NonNull RequestBody requestBody) {

        return mHttpDataSource.getScheduleCourseExists(requestBody);
    }

    /**
     * 获取课程表课程列表
     *
     * @param requestBody
     * @return
     */
    @Override
    public Observable<BaseResponse<PageInfoResponse<ScheduleCourse>>> getScheduleCourseList(@NonNull RequestBody requestBody) {

        return mHttpDataSource.getScheduleCourseList(requestBody);
    }

    /**
     * 获取课程表跳转的H5 Url
     *
     * @param courseUrlRequest
     * @return
     */
    @Override
    public Observable<BaseResponse<String>> getCourseH5Url(@NonNull RequestBody courseUrlRequest) {

        return mHttpDataSource.getCourseH5Url(courseUrlRequest);
    }

    /**
     * 获取我的在线课程列表
     *
     * @param params
     * @return
     */
    @Override
    public Observable<BaseResponse<MyNetLessonResponse>> getMyNetLessonList(@NonNull RequestBody params) {

        return mHttpDataSource.getMyNetLessonList(params);
    }

    /**
     * 获取网络课详情
     *
     * @param params
     * @return
     */
    @Override
    public Observable<BaseResponse<NetLessonDetail>> getNetLessonDetail(@NonNull RequestBody params) {

        return mHttpDataSource.getNetLessonDetail(params);
    }

    /**
     * 获取网络课邀请链接
     *
     * @param params
     * @return
     */
    @Override
    public Observable<BaseResponse<CourseLiveRoomResponse>> getNetCourseRoomUrl(@NonNull RequestBody params) {

        return mHttpDataSource.getNetCourseRoomUrl(params);
    }

    /**
     * 获取课程预习链接
     *
     * @param params
     * @return
     */
    @Override
    public Observable<BaseResponse<CoursewarePreviewResponse>> getCoursewarePreviewUrl(@NonNull RequestBody params) {

        return mHttpDataSource.getCoursewarePreviewUrl(params);
    }

    /**
     * 获取录播回放
     *
     * @param params
     * @return
     */
    @Override
    public Observable<BaseResponse<PlaybackUrlResponse>> getChapterPlaybackUrl(@NonNull RequestBody params) {

        return mHttpDataSource.getChapterPlaybackUrl(params);
    }

    /**
     * 获取网络课列表
     *
     * @param params
     * @return
     */
    @Override
    public Observable<BaseResponse<PageInfoResponse<NetLessonOrder>>> getNetLessonOrderList(@NonNull RequestBody params) {

        return mHttpDataSource.getNetLessonOrderList(params);
    }

    @Override
    public Observable<BaseResponse<MyOrderUrlResponse>> getMyOrderUrl(@NonNull RequestBody params) {
        return mHttpDataSource.getMyOrderUrl(params);
    }

    /**
     * 获取教师详情Url
     *
     * @param params
     * @return
     */
    @Override
    public Observable<BaseResponse<TeacherUrlResponse>> getTeacherDetailUrl(@NonNull RequestBody params) {

        return mHttpDataSource.getTeacherDetailUrl(params);
    }

    /**
     * 获取课程面授课直播间信息
     *
     * @param body
     * @return
     */
    @Override
    public Observable<BaseResponse<LiveRoomData>> getCourseLiveRoomData(@NonNull RequestBody body) {

        // Course and chapter live-room data share the LiveRoomData type but go through separate
        // remote methods.
        return mHttpDataSource.getCourseLiveRoomData(body);
    }

    /**
     * 获取网络课章节直播间信息
     *
     * @param body
     * @return
     */
    @Override
    public Observable<BaseResponse<LiveRoomData>> getChapterLiveRoomData(@NonNull RequestBody body) {

        return mHttpDataSource.getChapterLiveRoomData(body);
    }

    @Override
    public Observable<BaseResponse> logout() {

        // Remote logout only; local login flag, token and user remain until setAccountLogin or
        // clearUser is called.
        return mHttpDataSource.logout();
    }

    @Override
    public Observable<BaseResponse<IMInfo>> authIM(@NonNull RequestBody body) {

        return mHttpDataSource.authIM(body);
    }

    @Override
    public Observable<BaseResponse<Boolean>> refreshIM(@NonNull String imId) {

        // Unlike the other remote calls, takes a plain String id instead of a RequestBody.
        return mHttpDataSource.refreshIM(imId);
    }

    @Override
    public Observable<BaseResponse<VersionInfo>> getVersionInfo() {

        return mHttpDataSource.getVersionInfo();
    }

    @Override
    public Observable<BaseResponse<String>> getAiGrowUpUrl(RequestBody body) {
        return mHttpDataSource.getAiGrowUpUrl(body);
    }

    @Override
    public String getAccount() {
        // Local account methods below are plain synchronous calls; they return or store values on
        // the caller's thread with no Observable wrapping.
        return mLocalDataSource.getAccount();
    }

    @Override
    public void saveAccount(@NonNull String account) {
        mLocalDataSource.saveAccount(account);
    }

    @Override
    public boolean isAccountLogin() {
        // The login flag is stored independently of the access token, so a caller that sets one
        // must keep the other consistent itself.
        return mLocalDataSource.isAccountLogin();
    }

    @Override
    public void setAccountLogin(boolean isLogin) {
        mLocalDataSource.setAccountLogin(isLogin);
    }

    @Override
    public String getAccessToken() {
        return mLocalDataSource.getAccessToken();
    }

    @Override
    public void saveAccessToken(@NonNull String accessToken) {
        mLocalDataSource.saveAccessToken(accessToken);
    }

    @Override
    public User getUser() {
        return mLocalDataSource.getUser();
    }

    @Override
    public void saveUser(@NonNull User user) {
        // Stores the whole User object; updateLocalUserBindList and updateLocalUserAppellation
        // change parts of the stored user without a full save.
        mLocalDataSource.saveUser(user);
    }

    @Override
    public void updateLocalUserBindList(boolean isSelect) {
        // The flag is passed unchanged to the local source.
        mLocalDataSource.updateLocalUserBindList(isSelect);
    }

    @Override
    public void updateLocalUserAppellation(@NonNull String appellation) {
        mLocalDataSource.updateLocalUserAppellation(appellation);
    }

    @Override
    public IMInfo getIMInfo() {
        return mLocalDataSource.getIMInfo();
    }

    @Override
    public void saveIMInfo(@NonNull IMInfo value) {
        mLocalDataSource.saveIMInfo(value);
    }

    @Override
    public void saveUserInfo(@NonNull UserInfoResponse userInfoResponse) {
        // Saves the full server user response in one call, as opposed to saving account, token and
        // user separately.
        mLocalDataSource.saveUserInfo(userInfoResponse);
    }

    @Override
    public void clearUser() {
        // Clears user data through the local source, and the network layer's tokens of that user;
        // no remote request is sent.
        mLocalDataSource.clearUser();
        APIManager.getInstance().initRefreshTokenModel(null);
    }

    @Override
    public Observable<Boolean> saveContacts(List<BusinessContact> contacts) {
        // Returns the local source's Observable<Boolean>, which reports the outcome of the save to
        // its subscriber.
        return mLocalDataSource.saveContacts(contacts);
    }

    @Override
    public Observable<Boolean> deleteContactsByLoginId() {
        return mLocalDataSource.deleteContactsByLoginId();
    }

    @Override
    public List<BusinessContact> getContactsByLoginId() {
        // Returns a plain List rather than an Observable, so any lookup it performs runs during
        // this call on the calling thread.
        return mLocalDataSource.getContactsByLoginId();
    }

    @Override
    public Observable<Boolean> saveScheduleCourses(List<ScheduleCourse> list) {
        return mLocalDataSource.saveScheduleCourses(list);
    }

    @Override
    public Observable<Boolean> deleteScheduleCoursesByDate(long date) {
        // Dates are passed as long keys; the same long value has to be used for save, get and
        // delete of one day for the entries to match.
        return mLocalDataSource.deleteScheduleCoursesByDate(date);
    }

    @Override
    public Observable<List<ScheduleCourse>> getScheduleCoursesByDate(long date) {
        return mLocalDataSource.getScheduleCoursesByDate(date);
    }

    @Override
    public Observable<Boolean> saveScheduleCourseExists(List<ScheduleCourseExist> list) {
        return mLocalDataSource.saveScheduleCourseExists(list);
    }

    @Override
    public Observable<ScheduleCourseExist> getScheduleCourseExistByDate(long date) {
        // Looks up the per-date existence record that is filled from the server's list of dates
        // that have courses.
        return mLocalDataSource.getScheduleCourseExistByDate(date);
    }

    @Override
    public Observable<Boolean> isScheduleCourseCachedByDate(long date) {
        // Lets a caller check the local cache for a date before deciding whether to request the
        // schedule list from the server.
        return mLocalDataSource.isScheduleCourseCachedByDate(date);
    }

    @Override
    public Observable<List<ScheduleCourseExist>> getScheduleCourseExistListByDates(long[] dates) {
        // Takes several dates at once and returns the matching existence records in one Observable
        // list.
        return mLocalDataSource.getScheduleCourseExistListByDates(dates);
    }

    @Override
    public Observable<Boolean> updateCacheStatus(long date, int status) {
        // The int status is passed through unchanged; its meaning is defined by the local source.
        return mLocalDataSource.updateCacheStatus(date, status);
    }

    @Override
    public void saveAccIdWithBusinessId(String businessId, String accid) {
        // Stores a link from businessId to accid so that getAccIdByBusinessId can look it up
        // later. Argument order matters: businessId first, then accid.
        mLocalDataSource.saveAccIdWithBusinessId(businessId, accid);
    }

    @Override
    public String getAccIdByBusinessId(String businessId) {
        // Reads back the value stored by saveAccIdWithBusinessId for the same businessId.
        return mLocalDataSource.getAccIdByBusinessId(businessId);
    }
}
