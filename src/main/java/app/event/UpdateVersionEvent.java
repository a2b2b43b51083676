package app.event;

import android.content.Context;

import igg.agent.DefaultEvent;
import igg.agent.ServerTimeInterceptor;

import e.s.e.h_2;
import e.s.e.m_2;

public class UpdateVersionEvent extends DefaultEvent {

    @Override
    public h_2 buildData(Context ctx) {
        h_2 elist = new h_2();
        try {
            m_2 e = new m_2();
            e.a("event", "updateVersion");
            e.a("timestamp", ServerTimeInterceptor.getCorrectedTime());
            elist.a(e);
        } catch (Exception e) {
        }
        return elist;
    }
}
