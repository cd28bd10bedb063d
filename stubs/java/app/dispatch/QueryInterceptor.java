// Stand-in for Room's QueryInterceptorDatabase (added in Room 2.3; the build has 2.2.5): the database wrapper
// whose query callback DispatchRunnable kind 3 would run.
package app.dispatch;

public class QueryInterceptor {
}
