/*
 * Holds one driver's record, with identity, location coordinates, area code, work and crop type
 * strings, and a list of car-info beans; it is serializable and carries no logic of its own.
 */
package com.cyvonia.galsazo.emc.bean.dirver;

import com.cyvonia.galsazo.emc.bean.carInfo.EmcCarInfoBean;
import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, including the
 * car list.
 */
@Data
public class EmcDriverBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String guid;

    private Date createDate;

    private String driverName;

    private String driverSex;

    private long driverAreaCode;

    private String driverAreaFullName;

    private String driverAddress;

    private String driverDriverNo;

    private String driverLicensePlate;

    private String driverMark;

    private double driverLon;

    private double driverLat;

    private String driverRemark;

    private String driverUserGuid;

    private String driverIdcard;

    private int driverEducation;

    /**
     * These type fields start as empty strings rather than null.
     */
    private String workTypes = "";

    private String cropTypes = "";

    private String workTypeNames = "";

    private String cropTypeNames = "";

    /**
     * Starts as an empty mutable list; the generated getter returns this list itself, not a copy.
     */
    private List<EmcCarInfoBean> carInfoBeans = new ArrayList<>();

}
