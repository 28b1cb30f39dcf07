/*
 * Holds one page of stores and defines DoorStoreBean, which can be written to a Parcel and rebuilt
 * from one. Unlike the other replies it extends nothing, so it has no status or message of its
 * own. writeToParcel and the Parcel constructor must handle the five fields in the same order: id,
 * name, address, mobile, content.
 */
package com.rennorex.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One page of stores. A store is Parcelable so the detail screen can get it as an extra.
 */
public class DoorStoreListResult {

    private List<DoorStoreBean> resultList;

    public List<DoorStoreBean> getResultList() {
        return resultList;
    }

    public void setResultList(List<DoorStoreBean> resultList) {
        this.resultList = resultList;
    }

    public static class DoorStoreBean implements Parcelable {

        private int id;
        private String name;
        private String address;
        private String mobile;
        private String content;

        /**
         * Leaves id at 0 and every String null; the setters fill the fields afterwards.
         */
        public DoorStoreBean() {
        }

        /**
         * Reads in the exact order writeToParcel writes. Swapping two readString calls would
         * silently swap, for example, name and address, because both are Strings and nothing
         * fails.
         */
        protected DoorStoreBean(Parcel in) {
            id = in.readInt();
            name = in.readString();
            address = in.readString();
            mobile = in.readString();
            content = in.readString();
        }

        /**
         * Android finds this field by the exact name CREATOR, so it must stay public static final
         * for a store to be read back from a Parcel.
         */
        public static final Creator<DoorStoreBean> CREATOR = new Creator<DoorStoreBean>() {
            @Override
            public DoorStoreBean createFromParcel(Parcel in) {
                return new DoorStoreBean(in);
            }

            @Override
            public DoorStoreBean[] newArray(int size) {
                return new DoorStoreBean[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 because no field is a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(address);
            dest.writeString(mobile);
            dest.writeString(content);
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
