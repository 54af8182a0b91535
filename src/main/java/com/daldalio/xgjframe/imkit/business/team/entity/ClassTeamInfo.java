/*
 * Gson maps this class from a class team's detail response: the team and company names, the
 * class/service flag, and the teacher and student lists. Teachers use the same TeamStudent shape
 * as students. Lists stay null when the JSON leaves them out, which is why ClassTeamInfoViewModel
 * checks for null before calling size().
 */
package com.daldalio.xgjframe.imkit.business.team.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 班级群详情（v3/contact/get_group_contact）：群名、机构名、是否班级群，以及老师和学员列表
 */
public class ClassTeamInfo implements Serializable {

    @SerializedName("team_name")
    private String teamName;

    @SerializedName("company_name")
    private String companyName;

    /**
     * true为班级群，false为服务群
     */
    @SerializedName("class_team")
    private boolean classTeam;

    /**
     * Same element type as students, so teacher entries also carry the bind flag and a parents
     * list.
     */
    @SerializedName("teachers")
    private List<TeamStudent> teachers;

    @SerializedName("students")
    private List<TeamStudent> students;

    public String getTeamName() {
        return teamName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public boolean isClassTeam() {
        return classTeam;
    }

    public List<TeamStudent> getTeachers() {
        return teachers;
    }

    public List<TeamStudent> getStudents() {
        return students;
    }
}
