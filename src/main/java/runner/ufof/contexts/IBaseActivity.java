/*
 * Exposes a Context; InAppActivity supplies it by returning itself.
 */
package runner.ufof.contexts;

import android.content.Context;

public interface IBaseActivity
{
    Context getContext();
}
