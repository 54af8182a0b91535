package com.daldalio.linkforparents.data.local.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.daldalio.linkforparents.data.local.db.dao.BusinessContactDao;
import com.daldalio.linkforparents.data.local.db.dao.ScheduleCourseDao;
import com.daldalio.linkforparents.data.local.db.dao.ScheduleCourseExistDao;
import com.daldalio.linkforparents.entity.db.BusinessContact;
import com.daldalio.linkforparents.entity.db.ScheduleCourse;
import com.daldalio.linkforparents.entity.db.ScheduleCourseExist;

/**
 * The app room database
 **/

@Database(entities = {BusinessContact.class, ScheduleCourse.class, ScheduleCourseExist.class}, version = 5, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    /**
     * 获取用户联系人dao
     * */
    public abstract BusinessContactDao contactDao();
    /**
     * 获取课程dao
     * */
    public abstract ScheduleCourseDao scheduleCourseDao();

    /**
     * 获取课程存在信息dao
     * */
    public abstract ScheduleCourseExistDao scheduleCourseExistDao();
}
