/*
 * Declares the Room data-access contract for cached contact rows. Inserts replace conflicting
 * rows, and deletion and lookup act on every row that shares one login_id.
 */
package com.daldalio.linkforparents.data.local.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.daldalio.linkforparents.entity.db.BusinessContact;

import java.util.List;

@Dao
public interface BusinessContactDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(BusinessContact contact);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<BusinessContact> contacts);

    /**
     * A null loginId matches no row, because login_id = NULL is never true in SQL.
     */
    @Query("DELETE FROM contacts WHERE login_id = :loginId")
    void deleteByLoginId(String loginId);

    @Query("SELECT * FROM contacts WHERE login_id = :loginId")
    List<BusinessContact> getContactsByLoginId(String loginId);
}
