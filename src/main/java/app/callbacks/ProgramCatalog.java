/*
 * List adapter that shows each program's name in the platform's single-line item layout. The
 * wrapped list is public so the search screen can filter the same entries.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.freeit.java.models.course.programs.ModelProgram;

import java.util.List;

public class ProgramCatalog extends ArrayAdapter<ModelProgram> {
    public final List<ModelProgram> programList;

    public ProgramCatalog(Context context, List<ModelProgram> programList) {
        super(context, android.R.layout.simple_list_item_1, programList);
        this.programList = programList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The superclass inflates or reuses the row and fills it from toString; the text is then
        // replaced by the program name, which relies on simple_list_item_1's root being a
        // TextView.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(programList.get(position).getName());
        return view;
    }
}
