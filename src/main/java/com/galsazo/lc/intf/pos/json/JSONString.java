/*
 * Lets a type supply its own JSON text.
 */
package com.galsazo.lc.intf.pos.json;

public abstract interface JSONString
{
  public abstract String toJSONString();
}
