/*
 * Lombok-generated data holder for a channel's numeric id and its name.
 */
package com.galsazo.emc.bean.pmc.channelext;

import lombok.Data;

@Data
public class IChannelExtBean{

    private Integer channelId;
    private String channelName;
}
