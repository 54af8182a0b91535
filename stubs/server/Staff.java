/*
 * Stand-in for the app's backend (part of server.LfpServer): changes to the schools' teachers as the
 * school's admin side makes them, for runs and tests (LfpServer.teacherOpensIm / teacherLeaves). A
 * teacher who opens the IM (binds the official account or installs the new app) gets an IM account,
 * which contact/list and im/business_acc_id then answer. A teacher who leaves the school is taken off
 * the classes and net lessons (so off the students' contacts and the class teams), and the parents of
 * those students get the IM custom notification {"type": 0, "data": {"account": <teacher's IM account>}}.
 */
package server;

import java.util.LinkedHashSet;
import java.util.Set;

final class Staff {

    private final LfpServer server;
    private final Store store;

    Staff(LfpServer server) {
        this.server = server;
        this.store = server.store;
    }

    void opensIm(String businessUserId, String accId) {
        synchronized (store) {
            Store.Teacher teacher = teacher(businessUserId);
            teacher.imAccId = accId;
            store.imAccounts.put(accId, Ids.hex(8));
        }
        server.log("teacher " + businessUserId + " opened IM as " + accId);
    }

    void leaves(String businessUserId) {
        String account;
        Set<String> parents = new LinkedHashSet<>();
        synchronized (store) {
            Store.Teacher teacher = teacher(businessUserId);
            account = teacher.imAccId;
            Set<String> students = new LinkedHashSet<>();
            for (Store.SchoolClass k : store.classes) {
                if (k.teacherIds.removeIf(id -> Store.same(id, businessUserId))) {
                    students.addAll(k.studentIds);
                }
            }
            for (Store.NetLesson lesson : store.netLessons) {
                if (lesson.teachers.removeIf(t -> Store.same(t.teacherId, businessUserId))) {
                    students.addAll(lesson.studentIds);
                }
            }
            for (Store.Binding binding : store.bindings) {
                Store.Parent parent = store.parentById(binding.parentId);
                if (students.contains(binding.personId) && parent != null && !Store.empty(parent.imAccId)) {
                    parents.add(parent.imAccId);
                }
            }
        }
        server.log("teacher " + businessUserId + " left");
        if (Store.empty(account)) {
            return;
        }
        String content = server.gson.toJson(LfpServer.obj("type", 0, "data", LfpServer.obj("account", account)));
        for (String parent : parents) {
            server.imNotify(account, parent, 0, content);
        }
    }

    private Store.Teacher teacher(String businessUserId) {
        Store.Teacher teacher = store.teacher(businessUserId);
        if (teacher == null) {
            throw new IllegalArgumentException("no teacher " + businessUserId);
        }
        return teacher;
    }
}
