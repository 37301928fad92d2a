/*
 * Base class whose single value field is read according to the caller and type. It is treated as a
 * List by g(), i() and the type 3 toString, as a SequenceMatcher by matchesAt, and as a k3_2 by
 * close. The constructors set type to 5 for a k3_2, 2 for a ViewPager2, 4 for a b2_2, or to an
 * explicit value. matchesAt asks the matcher first and defers to the subclass's matches() when the
 * matcher gives no verdict.
 */
package textlayout;

import android.content.Context;

import androidx.viewpager2.widget.ViewPager2;

import java.util.Arrays;
import java.util.List;

import r6.j3_2;
import r6.k3_2;
import r6.q2_2;
import r6.s3_2;

import t3.b2_2;
import t3.m1_2;

import v3.j_2;

public abstract class ValueContainer implements i3.f_2, s3_2 {
    public int type;
    public final Object value;

    public ValueContainer(Object value, int type) {
        this.type = type;
        this.value = value;
    }

    public ValueContainer(k3_2 value) {
        this.type = 5;
        j_2.m(value);
        this.value = value;
    }

    public ValueContainer(ViewPager2 pager) {
        this(pager, 2);
    }

    public ValueContainer(b2_2 source) {
        this((Object)source, 4);
    }

    @Override
    public final j3_2 a() {
        throw null;
    }

    @Override
    public final Context c() {
        throw null;
    }

    @Override
    public final q2_2 d() {
        throw null;
    }

    @Override
    public final g6.b_2 e() {
        throw null;
    }

    @Override
    public final List g() {
        return (List)this.value;
    }

    @Override
    public final k6.i_2 h() {
        throw null;
    }

    @Override
    public final boolean i() {
        // True for an empty list, or for exactly one element whose c() is true. That element must
        // be a p3.a, or the cast throws.
        return ((List)this.value).isEmpty() || ((List)this.value).size() == 1 && ((p3.a)((List)this.value).get(0)).c();
    }

    public abstract boolean matches();

    public boolean accepts(m1_2 item) {
        return true;
    }

    public final boolean matchesAt(CharSequence text, int start) {
        // Requires non-null text and start from 0 to text.length() inclusive, so start equal to
        // the length is accepted. Anything else throws IllegalArgumentException.
        if (text != null && start >= 0 && text.length() - start >= 0) {
            int result = 0;
            SequenceMatcher matcher = (SequenceMatcher)this.value;
            // With no matcher, as for LayoutFlags.FALSE_EMPTY and TRUE_EMPTY, the answer comes
            // from matches() alone.
            if (matcher == null) {
                return this.matches();
            } else {
                int match = matcher.match(text, start);
                // Folds the matcher's code into three cases. For example, a code of 7 becomes 2,
                // which sends the decision to matches().
                if (match != 0) {
                    result = match != 1 ? 2 : 1;
                }

                // 0 accepts, 1 rejects, anything else falls back to matches()
                return result != 0 ? result != 1 ? this.matches() : false : true;
            }
        } else {
            throw new IllegalArgumentException();
        }
    }

    public abstract void setName(String name);

    public void close() {
        // close needs value to be a k3_2. It reads that object's r component, passes it to k3_2.j,
        // and only then calls n() on it.
        j3_2 component = ((k3_2)this.value).r;
        k3_2.j(component);
        component.n();
    }

    @Override
    public final String toString() {
        StringBuilder builder;
        switch(this.type) {
            default:
                return super.toString();
            case 3:
                builder = new StringBuilder();
                List values = (List)this.value;
                // For type 3, an empty list gives an empty string and a list of a and b gives
                // values=[a, b]. Every other type uses Object.toString.
                if (!values.isEmpty()) {
                    builder.append("values=");
                    builder.append(Arrays.toString(values.toArray()));
                }

                return builder.toString();
        }
    }
}
