/*
 * Wraps the list of TaskBean for parceling. Each task is flattened by its own writeToParcel
 * through writeTypedList and rebuilt with TaskBean.CREATOR.
 */
package com.zalsavo.modapet.modulehome.http.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Response of getTaskList.
 */
public class TaskListRet implements Parcelable {

    ArrayList<TaskBean> taskList;

    protected TaskListRet(Parcel in) {
        // A null list comes back as null, so callers of getTaskList must handle null as well as an
        // empty list.
        taskList = in.createTypedArrayList(TaskBean.CREATOR);
    }

    public static final Creator<TaskListRet> CREATOR = new Creator<TaskListRet>() {
        @Override
        public TaskListRet createFromParcel(Parcel in) {
            return new TaskListRet(in);
        }

        @Override
        public TaskListRet[] newArray(int size) {
            return new TaskListRet[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(taskList);
    }

    public ArrayList<TaskBean> getTaskList() {
        return taskList;
    }
}
