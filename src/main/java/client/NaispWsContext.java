package client;

import com.cyvonia.bean.ResultBean;
import com.cyvonia.service.interfaceUser.InterfaceUserServiceI;

public class NaispWsContext {
    

    public static ClientContext getContext(String url){
        ClientContext context = new ClientContext(url, "");
        return context;
    }
    
    public static void main(String[] args){
        String serverURL = "http://localhost:9000/njuc/wsController/req";
        
        ClientContext context = NaispWsContext.getContext(serverURL);
        InterfaceUserServiceI i = context.getManager(InterfaceUserServiceI.class, 60000);
        ResultBean r = i.findInterfaceUser("", "", "", "");
        System.out.println(r);
    }
}
