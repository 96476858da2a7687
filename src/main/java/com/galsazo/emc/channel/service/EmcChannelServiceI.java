/*
 * Declares the channel service contract on the generic base service, adding add, update and delete
 * operations that each return an EmcResult.
 */
package com.galsazo.emc.channel.service;

import com.galsazo.emc.bean.base.EmcResult;
import com.galsazo.emc.channel.bean.EmcChannelBean;
import com.galsazo.emc.service.BaseServiceI;

public interface EmcChannelServiceI extends BaseServiceI<EmcChannelBean> {


    EmcResult add(EmcChannelBean emcChannelBean);

    EmcResult update(EmcChannelBean emcChannelBean);

    EmcResult delete(EmcChannelBean emcChannelBean);

}
