/*
 * Keeps the signed-in account, access token, user and IM info in an ACache key/value store, and
 * contacts and schedule rows in AppDatabase DAOs, behind the LocalDataSource interface. One shared
 * instance is built lazily by getInstance and keeps the cache and database it was first given.
 * Saving a user also pushes its fields into IMKit and reruns CustomizeManager.init, so
 * saveUserInfo, clearUser and the updateLocal methods carry those side effects too. Database
 * methods return Observables made with fromCallable or defer, so no query runs until subscription,
 * on whatever scheduler the caller picks, and most of them filter rows by the current user's
 * business user id in lower case.
 */
package com.daldalio.linkforparents.data.local;

import android.text.TextUtils;

import com.daldalio.linkforparents.LFPApp;
import com.daldalio.linkforparents.data.LocalDataSource;
import com.daldalio.linkforparents.data.local.cache.LFPCache;
import com.daldalio.linkforparents.data.local.db.AppDatabase;
import com.daldalio.linkforparents.entity.IMInfo;
import com.daldalio.linkforparents.entity.User;
import com.daldalio.linkforparents.entity.api.response.UserInfoResponse;
import com.daldalio.linkforparents.entity.db.BusinessContact;
import com.daldalio.linkforparents.entity.db.ScheduleCourse;
import com.daldalio.linkforparents.entity.db.ScheduleCourseExist;
import com.daldalio.xgjframe.frame.AppFrame;
import com.daldalio.xgjframe.imkit.api.IMKit;
import com.daldalio.xgjframe.util.ACache;
import com.daldalio.xgjframe.util.customize.CustomizeManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * @类描述 进行数据的本地缓存操作 {@link LocalDataSource}
 */
public class LocalDataSourceImpl implements LocalDataSource {
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly constructed instance.
     */
    private static volatile LocalDataSourceImpl INSTANCE = null;

    private ACache mACache;

    private AppDatabase mAppDatabase;

    private LocalDataSourceImpl(ACache ACache, AppDatabase appDatabase) {
        mACache = ACache;
        mAppDatabase = appDatabase;
    }

    /**
     * The arguments are used only on the first call, or on the first call after destroyInstance;
     * later calls ignore them and return the existing instance.
     */
    public static LocalDataSourceImpl getInstance(ACache aCache, AppDatabase appDatabase) {
        if (INSTANCE == null){
            synchronized (LocalDataSourceImpl.class){
                if (INSTANCE == null)
                    INSTANCE = new LocalDataSourceImpl(aCache, appDatabase);
            }
        }
        return INSTANCE;
    }

    /**
     * The next getInstance then builds a new instance from the arguments it is given, while code
     * still holding the old reference keeps using the old one.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    @Override
    public String getAccount() {
        return mACache.getAsString("CACHE_KEY_ACCOUNT");
    }

    @Override
    public void saveAccount(String account) {
        mACache.put("CACHE_KEY_ACCOUNT", account);
        // Besides caching it, the account becomes the statistics label in AppFrame.
        AppFrame.getInstance().setStatLabel(account);
    }

    @Override
    public boolean isAccountLogin() {
        return mACache.getAsBoolean("CACHE_KEY_ACCOUNT_LOGIN");
    }

    @Override
    public void setAccountLogin(boolean accountLogin) {
        mACache.put("CACHE_KEY_ACCOUNT_LOGIN", accountLogin);
    }

    @Override
    public String getAccessToken() {
        return mACache.getAsString("CACHE_KEY_ACCESS_TOKEN");
    }

    @Override
    public void saveAccessToken(String token) {
        mACache.put("CACHE_KEY_ACCESS_TOKEN", token);
    }

    @Override
    public User getUser() {
        User user = (User) mACache.getAsObject("CACHE_KEY_USER");
        // Never returns null: a missing or cleared entry yields a new empty User, so callers can
        // call its getters directly.
        return user == null ? new User() : user;
    }

    @Override
    public void saveUser(User user) {
        mACache.put("CACHE_KEY_USER", user);
        // A null user sets each IMKit field to an empty string instead of leaving the old values,
        // so clearing the user also clears the IM identity.
        IMKit.setAppellation(user != null ? user.getAppellation() : "");
        IMKit.setPersonId(user != null ? user.getPersonId() : "");
        IMKit.setBusinessUserId(user != null ? user.getBusinessUserId() : "");
        IMKit.setCompanyId(user != null ? user.getCompanyId() : "");

        //初始化产品的自定义逻辑
        CustomizeManager.init(LFPCache.getContext(), user == null ? "" : user.getCompanyId());
    }

    @Override
    public void updateLocalUserBindList(boolean hasBindList) {
        // Read-modify-write on the cached user; saving it back through saveUser also refreshes
        // IMKit and CustomizeManager.
        User user = getUser();
        if (user != null) {
            user.setHasBindList(hasBindList);
            saveUser(user);
        }
    }

    @Override
    public void updateLocalUserAppellation(String appellation) {
        User user = getUser();
        if (user != null) {
            user.setAppellation(appellation);
            saveUser(user);
        }
    }

    @Override
    public IMInfo getIMInfo() {
        IMInfo imInfo = (IMInfo) mACache.getAsObject("CACHE_KEY_IM_INFO");
        // Like getUser, a missing entry yields a new empty IMInfo instead of null.
        return imInfo == null ? new IMInfo() : imInfo;
    }

    @Override
    public void saveIMInfo(IMInfo imInfo) {
        mACache.put("CACHE_KEY_IM_INFO", imInfo);
    }

    @Override
    public void saveUserInfo(UserInfoResponse response) {
        // A null response means logout: user and IM info are stored as null and the token becomes
        // an empty string.
        if (response == null) {
            saveUser(null);
            saveIMInfo(null);
            saveAccessToken("");
        } else {
            saveUser(response.getUser());
            saveIMInfo(response.getImInfo());
            saveAccessToken(response.getAccessToken());
            // The log manager is updated only for a real response, never on the clearing path.
            LFPApp.getInstance().updateLogManager(response.getUser());
        }
    }

    @Override
    public void clearUser() {
        // Clears by the same path as a null login response, so IMKit fields and CustomizeManager
        // are reset as well.
        saveUserInfo(null);
    }

    @Override
    public Observable<Boolean> saveContacts(List<BusinessContact> contacts) {
        // The insert runs only on subscription and the result is always true; an exception from
        // the DAO reaches the subscriber as an error.
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                mAppDatabase.contactDao().insertAll(contacts);
                return true;
            }
        });
    }

    @Override
    public Observable<Boolean> deleteContactsByLoginId() {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Without a business user id nothing is deleted and false is emitted. The id is
                // lower-cased first, so "AB12" and "ab12" select the same rows.
                if (getUser().getBusinessUserId() != null) {
                    String loginId = getUser().getBusinessUserId().toLowerCase();
                    mAppDatabase.contactDao().deleteByLoginId(loginId);

                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public List<BusinessContact> getContactsByLoginId() {
        // Unlike the other database methods this queries on the calling thread, and it returns
        // null, not an empty list, when there is no business user id.
        if (getUser().getBusinessUserId() != null) {
            String loginId = getUser().getBusinessUserId().toLowerCase();
            List<BusinessContact> contactList = mAppDatabase.contactDao().getContactsByLoginId(loginId);
            return contactList;
        }
        return null;
    }

    @Override
    public Observable<Boolean> saveScheduleCourses(List<ScheduleCourse> scheduleCourses) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                mAppDatabase.scheduleCourseDao().insertAll(scheduleCourses);
                return true;
            }
        });
    }

    @Override
    public Observable<Boolean> deleteScheduleCoursesByDate(long scheduleDate) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                if (getUser().getBusinessUserId() != null) {
                    String loginId = getUser().getBusinessUserId().toLowerCase();
                    mAppDatabase.scheduleCourseDao().deleteByDate(loginId, scheduleDate);

                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public Observable<List<ScheduleCourse>> getScheduleCoursesByDate(long scheduleDate) {
        return Observable.fromCallable(new Callable<List<ScheduleCourse>>() {
            @Override
            public List<ScheduleCourse> call() throws Exception {
                // Without a business user id this emits an empty list instead of querying.
                if (getUser().getBusinessUserId() != null) {
                    String loginId = getUser().getBusinessUserId().toLowerCase();
                    return mAppDatabase.scheduleCourseDao().queryByDate(loginId, scheduleDate);
                }
                return new ArrayList<>();
            }
        });
    }

    @Override
    public Observable<Boolean> saveScheduleCourseExists(List<ScheduleCourseExist> scheduleCourseExists) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // A null or empty list writes nothing and still emits true.
                if (scheduleCourseExists != null && !scheduleCourseExists.isEmpty()) {
                    for (ScheduleCourseExist beExist : scheduleCourseExists) {
                        // Each row is matched by its own loginId and scheduleDate, not by the
                        // current user's id.
                        ScheduleCourseExist scheduleCourseExist = mAppDatabase.scheduleCourseExistDao().queryByDate(beExist.loginId, beExist.scheduleDate);
                        if (scheduleCourseExist != null) {
                            //和数据库该id的值不一致的话更新数据
                            if (scheduleCourseExist.exitCourse != beExist.exitCourse) {
                                scheduleCourseExist.exitCourse = beExist.exitCourse;
                                // A changed exitCourse resets cacheStatus to 0, so
                                // isScheduleCourseCachedByDate reports that date as not cached
                                // until updateCacheStatus sets it again. When the value is
                                // unchanged the row is left as it is and keeps its status.
                                scheduleCourseExist.cacheStatus = 0;
                                mAppDatabase.scheduleCourseExistDao().update(scheduleCourseExist);
                            }
                        } else {
                            //第一次拉数据，直接缓存数据库
                            mAppDatabase.scheduleCourseExistDao().insert(beExist);
                        }
                    }
                }
                return true;
            }
        });
    }

    @Override
    public Observable<ScheduleCourseExist> getScheduleCourseExistByDate(long scheduleDate) {
        // defer lets a missing row, or a missing business user id, complete with no item instead
        // of emitting a value.
        return Observable.defer(new Callable<Observable<ScheduleCourseExist>>() {
            @Override
            public Observable<ScheduleCourseExist> call() throws Exception {
                if (getUser().getBusinessUserId() != null) {
                    String loginId = getUser().getBusinessUserId().toLowerCase();
                    ScheduleCourseExist exist = mAppDatabase.scheduleCourseExistDao().queryByDate(loginId, scheduleDate);
                    if (exist != null) {
                        return Observable.just(exist);
                    }
                }
                return Observable.<ScheduleCourseExist>empty();
            }
        });
    }

    @Override
    public Observable<Boolean> isScheduleCourseCachedByDate(long scheduleDate) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                if (getUser().getBusinessUserId() != null) {
                    String loginId = getUser().getBusinessUserId().toLowerCase();
                    ScheduleCourseExist scheduleCourseExist = mAppDatabase.scheduleCourseExistDao().queryByDate(loginId, scheduleDate);
                    // A date counts as cached only when its row exists and cacheStatus is 1; a
                    // missing row or status 0 gives false.
                    return scheduleCourseExist != null && scheduleCourseExist.cacheStatus == 1;
                }
                return false;
            }
        });
    }

    @Override
    public Observable<List<ScheduleCourseExist>> getScheduleCourseExistListByDates(long[] scheduleDateArray) {
        return Observable.fromCallable(new Callable<List<ScheduleCourseExist>>() {
            @Override
            public List<ScheduleCourseExist> call() throws Exception {
                if (getUser().getBusinessUserId() != null) {
                    String loginId = getUser().getBusinessUserId().toLowerCase();
                    return mAppDatabase.scheduleCourseExistDao().queryByDateList(loginId, scheduleDateArray);
                }
                return null;
            }
        });
    }

    /**
     * Without a business user id nothing is updated and false is emitted.
     */
    @Override
    public Observable<Boolean> updateCacheStatus(long scheduleDate, int cacheStatus) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                if (getUser().getBusinessUserId() != null) {
                    String loginId = getUser().getBusinessUserId().toLowerCase();
                    mAppDatabase.scheduleCourseExistDao().updateCacheStatus(loginId, scheduleDate, cacheStatus);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void saveAccIdWithBusinessId(String businessUserId, String accId) {
        // The key ends with the lower-cased id, so "AB12" and "ab12" share one entry; a null or
        // empty id stores nothing.
        if(!TextUtils.isEmpty(businessUserId)){
            mACache.put("CACHE_KEY_BUSINESS_USER_ACC_ID_" + businessUserId.toLowerCase(), accId);
        }
    }

    @Override
    public String getAccIdByBusinessId(String businessUserId) {
        // A null or empty id returns "" without reading the cache.
        if(!TextUtils.isEmpty(businessUserId)){
            return mACache.getAsString("CACHE_KEY_BUSINESS_USER_ACC_ID_" + businessUserId.toLowerCase());
        }
        return "";
    }
}
