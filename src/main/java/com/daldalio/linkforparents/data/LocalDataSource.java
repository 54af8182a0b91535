/*
 * Defines the contract for device-side storage: account, login flag, access token, user, IM info,
 * bound contacts and a per-date schedule cache. Small values use synchronous getters and setters,
 * while list persistence returns Observables reporting results to subscribers.
 */
package com.daldalio.linkforparents.data;

import com.daldalio.linkforparents.entity.IMInfo;
import com.daldalio.linkforparents.entity.User;
import com.daldalio.linkforparents.entity.api.response.UserInfoResponse;
import com.daldalio.linkforparents.entity.db.BusinessContact;
import com.daldalio.linkforparents.entity.db.ScheduleCourse;
import com.daldalio.linkforparents.entity.db.ScheduleCourseExist;

import io.reactivex.Observable;

import java.util.List;

public interface LocalDataSource {

    String getAccount();

    void saveAccount(String account);

    boolean isAccountLogin();

    void setAccountLogin(boolean isLogin);

    String getAccessToken();

    void saveAccessToken(String accessToken);

    User getUser();

    void saveUser(User user);

    void updateLocalUserBindList(boolean isBinded);

    void updateLocalUserAppellation(String appellation);

    IMInfo getIMInfo();

    void saveIMInfo(IMInfo value);

    //region User

    void saveUserInfo(UserInfoResponse userInfoResponse);

    /**
     * Clears stored user data; implementers define which fields reset.
     */
    void clearUser();

    Observable<Boolean> saveContacts(List<BusinessContact> list);

    Observable<Boolean> deleteContactsByLoginId();

    /**
     * Synchronous, unlike the other contact methods, which return Observables.
     */
    List<BusinessContact> getContactsByLoginId();

    //endregion

    //region Course Schedule

    Observable<Boolean> saveScheduleCourses(List<ScheduleCourse> list);

    Observable<Boolean> deleteScheduleCoursesByDate(long scheduleDate);

    Observable<List<ScheduleCourse>> getScheduleCoursesByDate(long scheduleDate);

    Observable<Boolean> saveScheduleCourseExists(List<ScheduleCourseExist> list);

    Observable<ScheduleCourseExist> getScheduleCourseExistByDate(long scheduleDate);

    Observable<Boolean> isScheduleCourseCachedByDate(long scheduleDate);

    /**
     * Each array entry is one date key, matched against stored existence records.
     */
    Observable<List<ScheduleCourseExist>> getScheduleCourseExistListByDates(long[] dateList);

    Observable<Boolean> updateCacheStatus(long scheduleDate, int cacheStatus);

    //endregion

    void saveAccIdWithBusinessId(String businessId, String accid);

    /**
     * Returns the accid previously stored for this businessId.
     */
    String getAccIdByBusinessId(String businessId);
}
