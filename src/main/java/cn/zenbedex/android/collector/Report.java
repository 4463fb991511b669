package cn.zenbedex.android.collector;

import org.json.JSONObject;

/**
 * One collected report for the ReportQueue: its result, and the result kept for an urgent send.
 */
public class Report {
    JSONObject result;
    JSONObject urgentResult;
    private final boolean urgent;
    private boolean done;

    public Report(JSONObject result, JSONObject urgentResult, boolean urgent) {
        this.result = result;
        this.urgentResult = urgentResult;
        this.urgent = urgent;
    }

    boolean isUrgent() {
        return urgent;
    }

    boolean isDone() {
        return done;
    }

    /** A sent report is done, and a queue takes it no more. */
    public void setDone() {
        done = true;
    }

    /** An urgent report answers with its urgent result, any other with its result. */
    JSONObject toJson() {
        return urgent ? urgentResult : result;
    }
}
