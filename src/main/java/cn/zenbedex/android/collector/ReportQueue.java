package cn.zenbedex.android.collector;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ReportQueue {
    //保存探针
    private List<Report> reports = new ArrayList<Report>();
    private boolean urgent = false;

    void add(Report report) {
        // Null reports and reports already done are dropped, so the queue holds only pending work.
        if (report == null || report.isDone()) {
            return;
        }

        // urgent reports go to the front of the queue
        if (report.isUrgent()) {
            // Inserting at index 0 means the most recently added urgent report comes first, ahead
            // of earlier urgent ones.
            reports.add(0, report);
        } else {
            reports.add(report);
        }
        // The flag only ever turns on; once an urgent report is added, the queue stays urgent even
        // if that report is later skipped.
        urgent |= report.isUrgent();
    }

    public boolean isUrgent() {
        return urgent;
    }

    /**
     * Returns the JSON of the first report that has a result for the current mode,
     * an empty object if none has one, or null if the queue is empty.
     */
    public JSONObject toJson() {
        if (this.reports.isEmpty())
            return null;

        // While urgent, only urgentResult counts and a report holding just result is passed over;
        // otherwise the reverse.
        Report report = null;
        for (Report r : this.reports) {
            //如果紧急，有结果不为空
            if (r != null) {
                if (isUrgent() && r.urgentResult != null) {
                    report = r;
                    break;
                }else if(!isUrgent() && r.result != null){
                    report = r;
                    break;
                }
            }
        }

        // An empty object, not null, tells the caller the queue has entries but none is ready for
        // the current mode.
        return report != null ? report.toJson() : new JSONObject();
    }
}
