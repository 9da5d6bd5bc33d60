package com.sugar.sugarlibrary.base.presenter;

import com.sugar.sugarlibrary.base.BaseIView;
import com.sugar.sugarlibrary.base.anno.CreatePresenter;
import com.sugar.sugarlibrary.base.anno.PresenterVariable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Creates the presenters a view names in @CreatePresenter, attaches the view to each, and sets the
 * view's @PresenterVariable fields (in the view's class and its superclasses) to the presenter of
 * the field's type. Activities, fragments and dialogs that are views all start this way.
 */
public final class PresenterInjector {

    private PresenterInjector() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List<BasePresenter<?, ?>> inject(BaseIView view) {
        List<BasePresenter<?, ?>> presenters = new ArrayList<>();
        CreatePresenter create = view.getClass().getAnnotation(CreatePresenter.class);
        if (create == null) {
            return presenters;
        }
        try {
            for (Class<?> type : create.presenter()) {
                BasePresenter presenter = (BasePresenter) type.getDeclaredConstructor().newInstance();
                presenter.attachView(view);
                presenters.add(presenter);
            }
            for (Class<?> c = view.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!field.isAnnotationPresent(PresenterVariable.class)) {
                        continue;
                    }
                    for (BasePresenter<?, ?> presenter : presenters) {
                        if (field.getType().isInstance(presenter)) {
                            field.setAccessible(true);
                            field.set(view, presenter);
                            break;
                        }
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create the presenters of " + view.getClass().getName(), e);
        }
        return presenters;
    }
}
