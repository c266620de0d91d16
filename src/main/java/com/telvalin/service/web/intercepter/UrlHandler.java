/*
 * Base of a chain of link handlers. Each handler holds an optional next handler, and the default
 * handleUrl forwards to it, returning false once the chain ends.
 */
package com.telvalin.service.web.intercepter;

import android.content.Context;

abstract public class UrlHandler {
    protected Context context;
    private UrlHandler nextHandler=null;

    public UrlHandler(Context context){
        this.context=context;
    }

    public UrlHandler getNextHandler() {
        return nextHandler;
    }

    public void setNextHandler(UrlHandler nextHandler) {
        this.nextHandler = nextHandler;
    }

    public boolean handleUrl(String url){
        return getNextHandler()!=null ? getNextHandler().handleUrl(url) : false;
    }


}
