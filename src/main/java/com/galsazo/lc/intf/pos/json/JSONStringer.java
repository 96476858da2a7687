/*
 * JSONWriter that collects output into a string buffer.
 */
package com.galsazo.lc.intf.pos.json;

import java.io.StringWriter;

public class JSONStringer extends JSONWriter {
    
    public JSONStringer(){
        super(new StringWriter());
    }

    /**
     * Returns the text only when the inherited mode is 'd', otherwise null.
     */
    public String toString(){
        return this.mode == 'd' ? this.writer.toString() : null;
    }
}
