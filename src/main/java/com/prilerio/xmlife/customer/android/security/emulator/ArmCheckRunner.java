/*
 * Copies a bundled native check program into the app's files directory, makes it executable, runs
 * it and deletes it, with one static call per step. Callers need the order extract, chmod, run,
 * delete, because all four work on the same file named arm_check under getFilesDir(). runCommand
 * is the shared helper and returns what a command writes to standard output as one string.
 */
package com.prilerio.xmlife.customer.android.security.emulator;

import android.content.Context;

import com.prilerio.xmlife.customer.android.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ArmCheckRunner {

	/**
	 * Waits for the process to exit and then reads its standard output in 1024-char chunks;
	 * standard error and the exit code are not looked at.
	 */
	public static String runCommand(String cmd) throws IOException, InterruptedException {
		Runtime runtime = Runtime.getRuntime();
		Process process = null;

		process = runtime.exec(cmd);
		process.waitFor();

		BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(
				process.getInputStream()));

		StringBuffer output = new StringBuffer();
		char[] buf = new char[1024];
		int count;

		while ((count = bufferedReader.read(buf)) != -1) {
			output.append(buf, 0, count);
		}

		bufferedReader.close();

		return output.toString();
	}

	public static void extractArmCheck(Context context) throws IOException {
		InputStream input;
		// Below Lollipop the arm_check resource is copied and from Lollipop on arm_check5 is
		// copied, but both land under the same file name.
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
			input = context.getResources().openRawResource(R.raw.arm_check);
		} else {
			input = context.getResources().openRawResource(R.raw.arm_check5);
		}
		File outputFile = context.getFilesDir();
		File file = new File(outputFile, "arm_check");

		try {
			// Opening replaces any earlier copy; the nested finally blocks close the output and
			// then the input, even if a read or write throws.
			FileOutputStream output = new FileOutputStream(file);
			try {
				byte[] buf = new byte[1024];
				int count;

				while ((count = input.read(buf)) != -1) {
					output.write(buf, 0, count);
				}

				output.flush();
			} finally {
				output.close();
			}
		} finally {
			input.close();
		}
	}

	public static void chmodArmCheck(Context context) throws IOException, InterruptedException {
		// Mode 777 lets the later runArmCheck call execute the copied file.
		String cmd = "chmod 777 " + context.getFilesDir().getAbsolutePath() + "/" + "arm_check";
		runCommand(cmd);
	}

	public static String runArmCheck(Context context) throws IOException, InterruptedException {
		// Passes 3 as the program's only argument.
		String cmd = "." + context.getFilesDir().getAbsolutePath() + "/" + "arm_check" + " "
				+ String.valueOf(3);

		return runCommand(cmd);
	}

	public static void deleteArmCheck(Context context) {
		File outputFile = context.getFilesDir();
		File file = new File(outputFile, "arm_check");

		if (file.exists()) {
			file.delete();
		}
	}

}
