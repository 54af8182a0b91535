/*
 * Implements the contact DAO on a RoomDatabase, mapping BusinessContact fields to and from the six
 * columns of the contacts table. Each write runs in a transaction that commits only once
 * setTransactionSuccessful is reached, so an exception leaves the table as it was. The insert and
 * delete statements are prepared in the constructor and reused. The read binds the login id to a
 * pooled query and builds one BusinessContact per cursor row.
 */
package com.daldalio.linkforparents.data.local.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.daldalio.linkforparents.entity.db.BusinessContact;

import java.util.ArrayList;
import java.util.List;

public final class BusinessContactDao_Impl implements BusinessContactDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BusinessContact> __insertionAdapterOfBusinessContact;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByLoginId;

  public BusinessContactDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column list and the bind indices must stay in step, from id at index 1 to login_id at
    // index 6; reordering either side writes values into the wrong columns.
    this.__insertionAdapterOfBusinessContact = new EntityInsertionAdapter<BusinessContact>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `contacts`(`id`,`acc_id`,`nick_name`,`avatar`,`business_user_id`,`login_id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BusinessContact value) {
        // Each field is checked for null first, because passing a null id to bindLong would fail
        // on unboxing; unset values go in as SQL NULL.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.accountId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.accountId);
        }
        if (value.nickname == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.nickname);
        }
        if (value.avatar == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.avatar);
        }
        if (value.businessUserId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.businessUserId);
        }
        if (value.loginId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.loginId);
        }
      }
    };
    this.__preparedStmtOfDeleteByLoginId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM contacts WHERE login_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final BusinessContact contact) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfBusinessContact.insert(contact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<BusinessContact> contacts) {
    // The whole list is written in one transaction: if any insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back every row of the list, while an empty list commits
    // with no change.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBusinessContact.insert(contacts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByLoginId(final String loginId) {
    // The shared statement is taken before the transaction and given back in the finally block
    // after endTransaction, so it is returned even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByLoginId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null loginId is bound as NULL, and since login_id = NULL is never true, the delete then
      // removes no rows.
      if (loginId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, loginId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByLoginId.release(_stmt);
    }
  }

  @Override
  public List<BusinessContact> getContactsByLoginId(final String loginId) {
    final String _sql = "SELECT * FROM contacts WHERE login_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (loginId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved by name once, before the loop, so a missing column throws
      // here instead of producing half-filled objects.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccountId = _cursor.getColumnIndexOrThrow("acc_id");
      final int _cursorIndexOfNickname = _cursor.getColumnIndexOrThrow("nick_name");
      final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
      final int _cursorIndexOfBusinessUserId = _cursor.getColumnIndexOrThrow("business_user_id");
      final int _cursorIndexOfLoginId = _cursor.getColumnIndexOrThrow("login_id");
      // Sizing the list by the row count avoids regrowth; with no matching rows the result is an
      // empty list, not null.
      final List<BusinessContact> _result = new ArrayList<BusinessContact>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BusinessContact _item;
        _item = new BusinessContact();
        // The isNull check keeps a NULL id as null rather than a number read through getLong.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        _item.accountId = _cursor.getString(_cursorIndexOfAccountId);
        _item.nickname = _cursor.getString(_cursorIndexOfNickname);
        _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
        _item.businessUserId = _cursor.getString(_cursorIndexOfBusinessUserId);
        _item.loginId = _cursor.getString(_cursorIndexOfLoginId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
