/*
 * Supplies the ResultPresenter that MainActivity's presenterLazy builds on first access, so the
 * activity and all its calls share one presenter.
 */
package app.applock;

import com.dalvevan.cleaner.mvp.presenter.ResultPresenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PresenterInitializer extends Lambda<ResultPresenter> implements Function0<ResultPresenter> {

    /**
     * Stateless, so one shared instance is enough for the lazy.
     */
    public static final PresenterInitializer INSTANCE = new PresenterInitializer();

    PresenterInitializer() {
        super(0);
    }

    @Override
    public final ResultPresenter invoke() {
        // Each call returns a new presenter, but the Lazy calls it only once.
        return new ResultPresenter();
    }
}
