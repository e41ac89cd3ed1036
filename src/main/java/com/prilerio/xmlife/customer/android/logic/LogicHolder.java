package com.prilerio.xmlife.customer.android.logic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A screen's access to the logic objects: getLogic hands out the app's one logic of a kind (made
 * on first use from its constructor taking the application context) and sends its answers to
 * this holder's handler, which passes them to the screen's callback on the main thread. release
 * stops them when the screen goes.
 */
public class LogicHolder {

    private static final Map<Class<?>, BaseLogic> LOGICS = new HashMap<Class<?>, BaseLogic>();

    private final Context appContext;
    private final Handler handler;
    private final Set<BaseLogic> held = new HashSet<BaseLogic>();

    public LogicHolder(Context context, Handler.Callback callback) {
        this.appContext = context.getApplicationContext();
        this.handler = new Handler(Looper.getMainLooper(), callback);
    }

    public BaseLogic getLogic(Class<?> logicClass) {
        BaseLogic logic;
        synchronized (LOGICS) {
            logic = LOGICS.get(logicClass);
            // A new application (a restart of the process) gets new logic objects.
            if (logic == null || logic.context != appContext) {
                logic = create(logicClass);
                LOGICS.put(logicClass, logic);
            }
        }
        logic.addHandler(handler);
        held.add(logic);
        return logic;
    }

    public void release() {
        for (BaseLogic logic : held) {
            logic.removeHandler(handler);
        }
        held.clear();
        handler.removeCallbacksAndMessages(null);
    }

    private BaseLogic create(Class<?> logicClass) {
        try {
            return (BaseLogic) logicClass.getConstructor(Context.class).newInstance(appContext);
        } catch (Exception e) {
            throw new IllegalArgumentException("not a logic class: " + logicClass.getName(), e);
        }
    }
}
