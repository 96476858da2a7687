/*
 * Declares the service contract for channel authorised-brand records on top of the generic base
 * service. It adds two deletes keyed by identifiers, plus save, delete and a list lookup that take
 * a bean. Each write returns an EmcResult.
 */
package com.galsazo.emc.channel.service;

import com.galsazo.emc.bean.base.EmcResult;
import com.galsazo.emc.channel.bean.EmcChannelAuthBrandBean;
import com.galsazo.emc.service.BaseServiceI;

import java.util.List;

public interface EmcChannelAuthBrandServiceI extends BaseServiceI<EmcChannelAuthBrandBean> {

    EmcResult delAuthBrandByChannelAndGuid(String guid);

    /**
     * Both identifiers are passed separately, channel first and company second.
     */
    EmcResult delAuthBrandByChannelAndCompanyGuid(String channelGuid,String companyGuid);

    EmcResult save(EmcChannelAuthBrandBean emcChannelAuthBrandBean);

    EmcResult delete(EmcChannelAuthBrandBean emcChannelAuthBrandBean);

    List<EmcChannelAuthBrandBean> findChannelAuthBrandList(EmcChannelAuthBrandBean emcChannelAuthBrandBean);
}
