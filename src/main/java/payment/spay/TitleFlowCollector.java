package payment.spay;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class TitleFlowCollector implements FlowCollector {
    public final StateHolder stateHolder;

    public TitleFlowCollector(StateHolder stateHolder) {
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        String title = (String) obj;
        Fragment fragment = this.stateHolder;
        int defaultState = StateHolder.DEFAULT_STATE;
        // A "title" int in the arguments names a string resource. A missing key reads as 0 and
        // leaves the emitted title in use; a resolved string is never null, so a set title means
        // emitted titles are ignored.
        BaseBundle arguments = fragment.getArguments();
        String titleFromArguments;
        if (arguments != null && arguments.getInt("title") != 0) {
            int titleRes = arguments.getInt("title");
            titleFromArguments = fragment.getResources().getString(titleRes);
        } else {
            titleFromArguments = null;
        }
        // the title from the arguments takes precedence over the emitted one
        if (titleFromArguments == null) {
            ViewBinding binding = this.stateHolder.binding;
            if (binding == null) {
                throw ViewBindingExceptions.NOT_INITIALIZED;
            }
            ((TitleBinding) binding).titleView.setText(title);
        }
        return Unit.INSTANCE;
    }
}
