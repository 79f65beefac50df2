package www.echonet.in.billing;

import android.app.Activity;
import android.os.Bundle;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Android screen that reuses the developer layout. main and createPdf do not depend on the
 * activity.
 */
public class TestItext extends Activity {
    /**
     * Relative path, resolved against the process working directory.
     */
    public static final String DEST = "results/tables/simple_table.pdf";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.developer);
        // DEST is resolved against the app's files folder: the process working folder is not writable.
        File file = new File(getFilesDir(), DEST);
        file.getParentFile().mkdirs();
        try {
            createPdf(file.getPath());
        } catch (IOException | DocumentException e) {
        }
    }
    
    public static void main(String[] args) throws IOException, DocumentException {
        File file = new File(DEST);
        // FileOutputStream does not create parent folders, so results/tables must exist before the
        // PDF is written.
        file.getParentFile().mkdirs();
        createPdf(DEST);
    }

    /**
     * Creates a PDF document.
     * @param filename the path to the new PDF document
     * @throws    IOException
     * @throws    DocumentException
     */

    public static void createPdf(String filename) throws IOException, DocumentException {
        //Step 1 - Create a Document.
        Document document = new Document();

        //Step 2 - Create a PdfWriter.
        PdfWriter.getInstance(document, new FileOutputStream(filename));

        //Step 3 - Open the Document.
        document.open();

        //Step 4 - Add content.

        PdfPTable table = new PdfPTable(8);
        // 16 cells in an 8-column table fill exactly two complete rows.
        for (int i = 0; i < 16; i++) {
            table.addCell("hi");
        }

        document.add(table);
        // Closing the document writes the remaining PDF data and closes the stream. Without it the
        // file is incomplete.
        document.close();
    }

}
