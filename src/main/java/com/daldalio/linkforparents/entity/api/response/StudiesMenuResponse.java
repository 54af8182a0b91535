/*
 * Three-level menu tree parsed by Gson: a top object with a type and name, its zones, and each
 * zone's modules. The nested classes are static and Serializable, so each level can be held or
 * passed on its own. All fields are read-only, and a missing list key gives null rather than an
 * empty list.
 */
package com.daldalio.linkforparents.entity.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 学堂菜单：分区列表，每个分区有若干功能入口。默认值见 Constants.DEFAULT_STUDIES_MENU_JSON。
 */
public class StudiesMenuResponse implements Serializable {

    /**
     * Top-level int code, separate from the type each Module carries.
     */
    private int type;

    @SerializedName("type_name")
    private String typeName;

    @SerializedName("module_zone_list")
    private List<ModuleZone> moduleZoneList;

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public List<ModuleZone> getModuleZoneList() {
        return moduleZoneList;
    }

    /**
     * 菜单分区
     */
    public static class ModuleZone implements Serializable {

        @SerializedName("zone_name")
        private String zoneName;

        /**
         * zoneTag and zoneName come from the separate keys zone_tag and zone_name, so a zone can
         * be matched by its tag without using its display name.
         */
        @SerializedName("zone_tag")
        private String zoneTag;

        @SerializedName("module_list")
        private List<Module> moduleList;

        public String getZoneName() {
            return zoneName;
        }

        public String getZoneTag() {
            return zoneTag;
        }

        public List<Module> getModuleList() {
            return moduleList;
        }
    }

    /**
     * 功能入口：label 标识功能（如 bindStudents、setting），link 为 H5 地址（"#" 表示原生页面）。
     */
    public static class Module implements Serializable {

        private String icon;

        private String text;

        private String link;

        private String desc;

        private String label;

        /**
         * An int rather than a flag, so it can carry a count; it is 0 when the key is absent.
         */
        private int unread;

        /**
         * The module's own int code, independent of the top-level type.
         */
        private int type;

        /**
         * Version string kept per module exactly as sent.
         */
        private String version;

        public String getIcon() {
            return icon;
        }

        public String getText() {
            return text;
        }

        public String getLink() {
            return link;
        }

        public String getDesc() {
            return desc;
        }

        public String getLabel() {
            return label;
        }

        public int getUnread() {
            return unread;
        }

        public int getType() {
            return type;
        }

        public String getVersion() {
            return version;
        }
    }
}
