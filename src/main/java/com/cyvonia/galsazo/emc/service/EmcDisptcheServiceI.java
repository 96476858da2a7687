/*
 * Service contract for dispatching workers, with lookups that take a work guid, a company guid and
 * time bounds.
 */
package com.cyvonia.galsazo.emc.service;

import com.cyvonia.galsazo.emc.bean.EmcDisptcheBean;

import java.util.List;

/**
 * 师傅调度
 */
public interface EmcDisptcheServiceI {

    /**
     * Argument order is workguid, start, companyguid, end, so the company guid sits between the
     * two long times.
     */
    List<EmcDisptcheBean> findJobber(String workguid , long start ,String companyguid , long end);

    /**
     * The start time is a String here, while the end time is a long.
     */
    List<String> findMobiles(int type, String workguid, String companyguid, String time, long endTime);

    /**
     * Takes an int flag and returns an int, with both time bounds given as long values.
     */
    int find(int flag, String guid, long longTime, String companyGuid, long time);
}
