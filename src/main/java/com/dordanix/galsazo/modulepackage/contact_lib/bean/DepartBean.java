/*
 * Serializable department record that links each department to its parent through departDepartid,
 * so a flat list can describe a tree. An owner id can also be stored, and toString prints only the
 * name, id and parent.
 */
package com.dordanix.galsazo.modulepackage.contact_lib.bean;

import java.io.Serializable;

/**
 * 部门类
 */
public class DepartBean implements Serializable{

    private String id;//部门id
    private String departDepartid;//父部门id
    private String departName ;//部门名称

    public String getDepartOwnner() {
        return departOwnner;
    }

    public void setDepartOwnner(String departOwnner) {
        this.departOwnner = departOwnner;
    }

    private String departOwnner ;//负责人id

    public DepartBean() {
    }

    /**
     * The argument order is name, id, parent, not field order: new DepartBean("部门A", "9", "0")
     * gives id 9 and parent 0.
     */
    public DepartBean(String departName, String id, String departDepartid) {
        this.id = id;
        this.departDepartid = departDepartid;
        this.departName = departName;
    }



    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDepartDepartid() {
        return departDepartid;
    }

    public void setDepartDepartid(String departDepartid) {
        this.departDepartid = departDepartid;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    /**
     * The owner id is left out of this text.
     */
    @Override
    public String toString() {
        return "DepartBean{" +
                "departName='" + departName + '\'' +
                ", id='" + id + '\'' +
                ", departDepartid='" + departDepartid + '\'' +
                '}';
    }
}
