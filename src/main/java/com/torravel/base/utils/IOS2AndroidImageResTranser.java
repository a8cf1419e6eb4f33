/*
 * Console tool that copies iOS image slices into Android drawable folders. It reads a source
 * folder, a destination root and a name prefix from standard input, and creates drawable,
 * drawable-xhdpi and drawable-xxhdpi under the root when they are missing. It then copies each
 * regular file into one of them by its scale suffix, replacing any target of the same name.
 */
package com.torravel.base.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Scanner;

//@2x 图放到 drawable-xhdpi，@3x 图放到 drawable-xxhdpi，其余放到 drawable

public class IOS2AndroidImageResTranser {

	public static void main(String[] args) {

		Scanner scn = new Scanner(System.in);

		System.out.println("请输入切图源路径，按回车结束:");
		String picsPath = "";
		// An empty path, left when input ends early, fails the directory check below.
		if (scn.hasNextLine()) {
			picsPath = scn.nextLine();
		}

		System.out.println("请输入拷贝路径，按回车结束:");
		String copyPath = "";
		if (scn.hasNextLine()) {
			copyPath = scn.nextLine();
		}

		System.out.println("请输入文件名前缀，按回车结束，没有前缀直接按回车:");
		String prefix = "";
		if (scn.hasNextLine()) {
			prefix = scn.nextLine();
		}

		scn.close();

		File picsDir = new File(picsPath);
		// 创建对应路径下的文件夹，不存在的话
		File androidDrawableDir = new File(copyPath + "\\drawable");

		File androidDrawableDirX2 = new File(copyPath + "\\drawable-xhdpi");
		File androidDrawableDirX3 = new File(copyPath + "\\drawable-xxhdpi");

		boolean srcSuccess = picsDir.exists() && picsDir.isDirectory();
		// All four checks run before any is tested, so destination folders are created even when
		// the source folder is invalid.
		boolean dstSuccess = androidDrawableDir.exists() || androidDrawableDir.mkdirs();
		boolean dstSuccessX2 = androidDrawableDirX2.exists() || androidDrawableDirX2.mkdirs();
		boolean dstSuccessX3 = androidDrawableDirX3.exists() || androidDrawableDirX3.mkdirs();

		boolean checkDirsSuccess = srcSuccess && dstSuccessX2 && dstSuccessX3 && dstSuccess;
		if (!checkDirsSuccess) {
			return;
		}

		// Subfolders are counted here but skipped by the isFile check below.
		String[] picsName = picsDir.list();
		if (picsName == null || picsName.length == 0) {
			System.out.println("没有可复制的文件");
			return;
		}

		System.out.println("共需复制" + picsName.length + "个文件：");

		for (String picName : picsName) {

			// 源文件
			File fileOl = new File(picsPath + "\\" + picName);

			boolean copySuccess = fileOl.isFile();

			if (copySuccess) {

				// 判断复制到何文件夹下
				String copyTheme = picName.contains("@2x") ? androidDrawableDirX2.getPath() + "\\" + prefix + picName.replaceAll("@2x", "")
						: picName.contains("@3x") ? androidDrawableDirX3.getPath() + "\\" + prefix+picName.replaceAll("@3x", "")
								: androidDrawableDir.getPath() + "\\" + prefix+picName;

				// 要拷贝到的文件
				File filePlace = new File(copyTheme);

				// 如果已经存在同名文件就删除
				boolean cover = filePlace.exists() ? filePlace.delete() : false;

				System.out.println((cover ? "正在覆盖 " : "正在拷贝 ") + fileOl.getAbsolutePath());
				try {
					// If an old file could not be deleted, createNewFile returns false and the
					// file is skipped without a failure message.
					copySuccess = filePlace.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
					System.out.println(picName + "拷贝失败，原因是" + e.getMessage());
					copySuccess = false;
				}

				if (copySuccess) {

					try (FileInputStream in = new FileInputStream(fileOl);
							FileOutputStream out = new FileOutputStream(filePlace);
							FileChannel inC = in.getChannel();
							FileChannel outC = out.getChannel();) {

						// Copies the whole source, from position 0 to its size.
						inC.transferTo(0, inC.size(), outC);
						System.out.println(picName + "拷贝成功");
					} catch (Exception e) {
						e.printStackTrace();
						System.out.println(picName + "拷贝失败，原因是" + e.getMessage());
					}
				}
			}

		}

	}

}
