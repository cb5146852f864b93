/*
 * Carries a package name with a map of string keys to integer values through a Parcel; the Parcel
 * constructor reads the fields in the same order writeToParcel writes them, name first and then
 * the map.
 */
package com.obnovia.server.network;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class XCAppNetVisitRecord implements Parcelable {

    private String pkgName;
    private Map<String, Integer> visitMap;

    public XCAppNetVisitRecord(String pkgName, Map<String, Integer> visitMap){
        this.pkgName = pkgName;
        this.visitMap = visitMap;
    }

    protected XCAppNetVisitRecord(Parcel in){
        pkgName = in.readString();
        Class<?> clz = HashMap.class;
        // readHashMap is given HashMap's class loader to resolve the map contents; the map comes
        // back untyped and is assigned as Map<String, Integer> without any check.
        visitMap = in.readHashMap(clz.getClassLoader());
    }

    public static final Parcelable.Creator<XCAppNetVisitRecord> CREATOR = new Parcelable.Creator<XCAppNetVisitRecord>() {

        @Override
        public XCAppNetVisitRecord createFromParcel(Parcel in) {
            return new XCAppNetVisitRecord(in);
        }

        @Override
        public XCAppNetVisitRecord[] newArray(int size) {
            return new XCAppNetVisitRecord[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pkgName);
        dest.writeMap(visitMap);
    }

    public String getPkgName(){
        return pkgName;
    }

    public Map<String, Integer> getVisitMap(){
        return visitMap;
    }
}
