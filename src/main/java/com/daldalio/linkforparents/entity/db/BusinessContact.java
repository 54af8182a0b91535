/*
 * Room entity for the contacts table that also converts to and from JSON through Gson:
 * SerializedName binds the server keys user_id, acc_id and nick_name, and ColumnInfo sets the
 * table column names. toJson and fromJson go through JsonParser, while fromJsonArray rebuilds
 * typed contacts from Gson's untyped maps.
 */
package com.daldalio.linkforparents.entity.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;
import com.daldalio.xgjframe.util.JsonParser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Entity(tableName = "contacts")
public class BusinessContact implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public Long id;

    @SerializedName(value = "user_id")
    @ColumnInfo(name = "business_user_id")
    public String businessUserId;

    @SerializedName(value = "acc_id")
    @ColumnInfo(name = "acc_id")
    public String accountId;

    @SerializedName(value = "nick_name")
    @ColumnInfo(name = "nick_name")
    public String nickname;

    /**
     * With no SerializedName, Gson reads and writes this field under the key loginId.
     */
    @ColumnInfo(name = "login_id")
    public String loginId;

    public String avatar;

    public String toJson() {
        return JsonParser.toJson(this);
    }

    public static BusinessContact fromJson(String json) {
        return JsonParser.fromJson(json, BusinessContact.class);
    }

    /**
     * Each map is written back to a JSON string and parsed again so that SerializedName keys
     * apply; an empty list gives an empty result.
     */
    public static List<BusinessContact> fromJsonArray(ArrayList<LinkedTreeMap> linkedTreeMaps) {
        List<BusinessContact> result = new ArrayList<>();
        Gson gson = new Gson();
        for (LinkedTreeMap map : linkedTreeMaps) {
            String json = gson.toJson(map);
            BusinessContact businessContact = gson.fromJson(json, BusinessContact.class);
            result.add(businessContact);
        }

        return result;

    }
}
