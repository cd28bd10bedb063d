/*
 * Builds and submits one API call report. RecorderBuilder fills its ReportBuilder from a request
 * and API name, and build hands that same builder, not a copy, to a ReportRecorder. Each record
 * method sets a result or error code and cost time, then passes the report to e and then f on
 * a_2.c().
 */
package report;

import com.huawei.hms.location.api.request.BaseLocationReq;
import com.huawei.location.lite.common.report.ReportBuilder;

import util2.LocationUtils;

public final class ReportRecorder {

    public final ReportBuilder report;

    public ReportRecorder(ReportBuilder report) {
        this.report = report;
    }

    /**
     * Unlike recordError, this also calls setCallTime after submitting.
     */
    public final void recordResult(String result) {
        ReportBuilder report = this.report;
        report.setResult(result);
        report.setCostTime();
        com.huawei.location.lite.common.report.a_2.c().e(report);
        com.huawei.location.lite.common.report.a_2.c().f(report);
        report.setCallTime();
    }

    public final void recordError(String errorCode) {
        ReportBuilder report = this.report;
        report.setErrorCode(errorCode);
        report.setCostTime();
        com.huawei.location.lite.common.report.a_2.c().e(report);
        com.huawei.location.lite.common.report.a_2.c().f(report);
    }

    public static final class RecorderBuilder {
        public final ReportBuilder report = new ReportBuilder();

        public final ReportRecorder build() {
            return new ReportRecorder(this.report);
        }

        public final void fillRequest(BaseLocationReq req) {
            // A null request leaves transaction, package and app version unset.
            if (req != null) {
                String locTransactionId = req.getLocTransactionId();
                ReportBuilder builder = this.report;
                builder.setTransactionID(locTransactionId);
                builder.setPackage(req.getPackageName());
                String packageName = req.getPackageName();
                // App version is looked up by package name and stored as text.
                builder.setCpAppVersion(String.valueOf(LocationUtils.getAppVersion(packageName)));
            }
        }

        public final void setApiName(String str) {
            this.report.setApiName( str);
        }
    }
}
