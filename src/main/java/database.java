import javax.microedition.rms.RecordStore;

/**
 * The best scores in an RMS record store. Record 1 marks that the store was made; records 2 to 4
 * hold the score slots 0 to 2.
 */
public class database
{
	static final String NAME = "LordJigsaw";
	/**
	 * The slots that writeScore stores; Game points this at Main.mScorePuzzle.
	 */
	int Score[] = new int[3];

	/**
	 * The number of records, so 0 on a first run.
	 */
	int READ_db()
	{
		try
		{
			RecordStore rs = RecordStore.openRecordStore(NAME, true);
			int count = rs.getNumRecords();
			rs.closeRecordStore();
			return count;
		} catch (Exception e)
		{
			return 0;
		}
	}

	void INSERT_db(String Str)
	{
		try
		{
			RecordStore rs = RecordStore.openRecordStore(NAME, true);
			byte data[] = Str.getBytes();
			rs.addRecord(data, 0, data.length);
			rs.closeRecordStore();
		} catch (Exception e)
		{
		}
	}

	void writeScore()
	{
		try
		{
			RecordStore rs = RecordStore.openRecordStore(NAME, true);
			for (int i = 0; i < Score.length; i++)
			{
				byte data[] = ("" + Score[i]).getBytes();
				if (rs.getNumRecords() < i + 2)
					rs.addRecord(data, 0, data.length);
				else
					rs.setRecord(i + 2, data, 0, data.length);
			}
			rs.closeRecordStore();
		} catch (Exception e)
		{
		}
	}

	int Read_Score(int slot)
	{
		try
		{
			RecordStore rs = RecordStore.openRecordStore(NAME, true);
			int score = Integer.parseInt(new String(rs.getRecord(slot + 2)));
			rs.closeRecordStore();
			return score;
		} catch (Exception e)
		{
			return 0;
		}
	}
}
