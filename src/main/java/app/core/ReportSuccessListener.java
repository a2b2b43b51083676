package app.core;

import java.util.Collection;

public interface ReportSuccessListener {
    void onSuccess(Collection<ReportItem> items);
}
