/*
 * Holds four untyped slots whose meaning depends on kind, and gives a different behaviour for each
 * use. For kind 6, toString reads the slots as int, long, int and int arrays and reports their
 * lengths as a stream map summary. The int constructor fills the slots with maps for kind 1,
 * leaves them null for kind 6 and otherwise creates a dependency-graph layout, where second maps
 * each node to its list of dependencies and dfs walks it. requestToken instead reads the slots as
 * a FirebaseInstanceId, an authorized entity, a scope and a subtype.
 */
package app.graph;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.lifecycle.q_2;

import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;
import java.util.HashSet;

import holder.AppContextHolder;

import messaging.AddressTextWatcher;

import collection.IndexedMap;
import collection.SimpleMap;
import collection.SparseMap;

import text.ParcelWriter;

import solver.DeleteAccountBinding;

public final class FragmentLastTransfersBinding
{
    /**
     * Fixed at construction; it decides how toString and the int constructor treat the four slots.
     */
    public final int kind;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    public FragmentLastTransfersBinding(Object first, Object second, Object third, Object fourth, int kind)
    {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final String toString()
    {
        switch(kind)
        {
            case 6:
                // With array lengths 2, 3 and 2, the text reads "StreamMap with indices of 2
                // folders, offsets of 3 packed streams, first files of 2 folders and folder
                // indices for ", and ParcelWriter.join then receives the fourth array's length and
                // " files".
                StringBuilder sb = new StringBuilder("StreamMap with indices of ");
                sb.append(((int[]) first).length);
                sb.append(" folders, offsets of ");
                sb.append(((long[]) second).length);
                sb.append(" packed streams, first files of ");
                sb.append(((int[]) third).length);
                sb.append(" folders and folder indices for ");
                return ParcelWriter.join(sb, ((int[]) fourth).length, " files");
            default:
                return super.toString();
        }
    }

    public FragmentLastTransfersBinding(int i)
    {
        this.kind = i;
        if (i != 1)
        {
            if (i != 6)
            {
                first = new AppContextHolder(10);
                second = new SimpleMap<>();
                third = new ArrayList();
                fourth = new HashSet();
                return;
            }
            // Kind 6 leaves all four slots null here.
            return;
        }
        first = new IndexedMap<>();
        second = new SparseArray();
        third = new SparseMap<>();
        fourth = new IndexedMap<>();
    }

    // Depth-first visit that appends each node after its dependencies.
    public final void dfs(Object obj, ArrayList arrayList, HashSet hashSet)
    {
        // arrayList is the output order and hashSet holds the nodes on the current path. A node
        // already output returns at once, so a shared dependency is added only once.
        if (arrayList.contains(obj))
        {
            return;
        }
        else
        if (hashSet.contains(obj))
        {
            // Reaching a node that is still on the current path means a cycle; for example, if a
            // needs b and b needs a, visiting a from b throws here.
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        else
        {
            hashSet.add(obj);
            // second must be a SimpleMap from node to an ArrayList of dependencies; a node with no
            // entry is treated as a leaf.
            ArrayList arraylist = (ArrayList)((SimpleMap)second).getOrDefault(obj, null);
            if (arraylist != null)
            {
                int k = arraylist.size();
                for (int i = 0; i < k; i++)
                {
                    dfs(arraylist.get(i), arrayList, hashSet);
                }

            }
            // The node leaves the path before it is output, so a node reached again later by
            // another route is not taken for a cycle. For a needing b and b needing c, dfs(a)
            // outputs c, b, a.
            hashSet.remove(obj);
            arrayList.add(obj);
            return;
        }
    }

    public final Task requestToken()
    {
        FirebaseInstanceId firebaseInstanceId = (FirebaseInstanceId)first;
        final String authorizedEntity = (String)second;
        final String scope = (String)third;
        String subtype = (String)fourth;

        AddressTextWatcher addressTextWatcher = firebaseInstanceId.d;
        // getClass() dereferences the field, so a null value throws NullPointerException here
        // before any request is made.
        addressTextWatcher.getClass();

        Bundle bundle = new Bundle();

        // The request is sent with an empty Bundle.
        Task task = addressTextWatcher.request(authorizedEntity, scope, subtype, bundle);
        // The first continuation runs on the watcher's executor, and the DeleteAccountBinding
        // step, built from the instance, scope, subtype and authorized entity, runs only if the
        // earlier tasks succeed.
        return task.continueWith(addressTextWatcher.executor, new q_2(addressTextWatcher, 17)).onSuccessTask(firebaseInstanceId.a_5, new DeleteAccountBinding(firebaseInstanceId, scope, subtype, authorizedEntity, 9));
    }

}
