/*
 * First handler in the URL chain. It shows a toast for any link containing the archives address
 * and claims that link, and it passes every other link to the next handler.
 */
package com.telvalin.service.web.intercepter;

import android.content.Context;
import android.widget.Toast;

public class FirstUrlHandler extends UrlHandler {

    public FirstUrlHandler(Context context) {
        super(context);
    }

    @Override
    public boolean handleUrl(String url){
        boolean b = false;
        if(url.contains("http://site.example/archives/")) {
            Toast.makeText(context, url, Toast.LENGTH_SHORT).show();
            return true;
        }else{
            b=super.handleUrl(url);
        }
        return b;
    }


}
