/*
 * Static helpers that read and write the VAS tables through a VASDBHelper and convert rows between
 * the record types used for display and for sending. Each public data method opens its own helper,
 * reads the current user id from DBUtil, runs its query or save, and closes the helper. Methods
 * that return lists hand back an empty list rather than null when nothing is found. Several
 * methods narrow rows to fewer fields for sending, or widen them with the user id and zero or
 * empty audit fields for display. Separate date helpers give the first and last day of the current
 * month as yyyy-MM-dd strings.
 */
package com.bellenor.SanimarkLite.vas.database;

import android.content.Context;
import android.util.Log;

import com.bellenor.SanimarkLite.database.DBUtil;
import com.bellenor.SanimarkLite.vas.VASConstants;
import com.bellenor.SanimarkLite.vas.pojo.VASAddProductDataList;
import com.bellenor.SanimarkLite.vas.pojo.VASAddSellerDataList;
import com.bellenor.SanimarkLite.vas.pojo.VASCategoryDataList;
import com.bellenor.SanimarkLite.vas.pojo.VASCustomerDataList;
import com.bellenor.SanimarkLite.vas.pojo.VASGetProductCategoryDataList;
import com.bellenor.SanimarkLite.vas.pojo.VASGetSearchCustomerDataList;
import com.bellenor.SanimarkLite.vas.pojo.VASGetSearchProductDataList;
import com.bellenor.SanimarkLite.vas.pojo.VASGetSearchSellerDataList;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class VASDBUtil 
{
	/**
	 * Returns the shop name that the helper finds for the current user id.
	 */
	public static String getShopName(Context context)
	{
		int user_id = DBUtil.getUserID(context);
		VASDBHelper vasDBhelper = new VASDBHelper(context);
		String shop_name = vasDBhelper.getShopName(user_id);
		vasDBhelper.close();
		return shop_name;
	}
	
	/**
	 * Copies the helper's rows into a fresh list, so a null result from getAllSellers still gives
	 * the caller an empty list.
	 */
	public static List<VASGetSearchSellerDataList> getSellerListToShow(Context context)
	{
		int user_id = DBUtil.getUserID(context);
		List<VASGetSearchSellerDataList> sellerDataLists = new ArrayList<VASGetSearchSellerDataList>();
		VASDBHelper vasDBhelper = new VASDBHelper(context);
		List<VASGetSearchSellerDataList> list  = vasDBhelper.getAllSellers(user_id);
		if (list != null && list.size()>0) 
		{
			sellerDataLists.addAll(list);
		}
		vasDBhelper.close();
		return sellerDataLists;
	}
	
	/**
	 * Builds the outgoing seller list from rows the helper reports as not sent, checking each
	 * is_sent flag again and dropping the ids, user id and audit fields.
	 */
	public static List<VASAddSellerDataList> getSellerListToSend(Context context)
	{
		int user_id = DBUtil.getUserID(context);
		List<VASAddSellerDataList> sellerDataLists = new ArrayList<VASAddSellerDataList>();
		VASDBHelper vasDBhelper = new VASDBHelper(context);
		List<VASGetSearchSellerDataList> list  = vasDBhelper.getAllNotSentSellers(user_id);
		if (list != null && list.size()>0) 
		{
			for(VASGetSearchSellerDataList vasGetSearchSellerDataList : list)
			{
				int is_sent = vasGetSearchSellerDataList.getIs_sent();
				if(is_sent == VASConstants.NOT_SENT)
				{
					String seller_name = vasGetSearchSellerDataList.getSellerName();
					String seller_type = vasGetSearchSellerDataList.getSellerType();
					String contact_person = vasGetSearchSellerDataList.getContactPerson();
					String primary_contact_number = vasGetSearchSellerDataList.getPrimaryContactNo();
					String secondary_contact_number = vasGetSearchSellerDataList.getSecondaryContactNo();
					String address = vasGetSearchSellerDataList.getAddress();
					// The constructor takes address first and seller name fifth; this differs from
					// the getter order above, so keep the order when changing either side.
					VASAddSellerDataList addSellerDataList = new VASAddSellerDataList(address, secondary_contact_number, primary_contact_number, seller_type, seller_name, contact_person);
					sellerDataLists.add(addSellerDataList);
				}
			}
		}
		vasDBhelper.close();
		return sellerDataLists;
	}
	
	/**
	 * Returns every row getAllcustomers gives for the user, with no is_sent filter here; a null or
	 * empty result becomes a new empty list.
	 */
	public static List<VASGetSearchCustomerDataList> getCustomerListToSend(Context context)
	{
		int user_id = DBUtil.getUserID(context);
		
		List<VASGetSearchCustomerDataList> customerMasterDataLists = null;
		VASDBHelper vasDBhelper = new VASDBHelper(context);
		customerMasterDataLists = vasDBhelper.getAllcustomers(user_id);
		
		if(customerMasterDataLists == null || customerMasterDataLists.size() <= 0)
		{
			customerMasterDataLists = new ArrayList<VASGetSearchCustomerDataList>();
		}
		
		vasDBhelper.close();
		
		return customerMasterDataLists;
	}
	
	/**
	 * Same query and null handling as getCustomerListToSend, used for display.
	 */
	public static List<VASGetSearchCustomerDataList> getCustomerListToShow(Context context)
	{
		int user_id = DBUtil.getUserID(context);
		
		List<VASGetSearchCustomerDataList> customerMasterDataLists = null;
		VASDBHelper vasDBhelper = new VASDBHelper(context);
		customerMasterDataLists = vasDBhelper.getAllcustomers(user_id);
		
		if(customerMasterDataLists == null || customerMasterDataLists.size() <= 0)
		{
			customerMasterDataLists = new ArrayList<VASGetSearchCustomerDataList>();
		}
		
		vasDBhelper.close();
		
		return customerMasterDataLists;
	}
	
	/**
	 * Saves one seller for the current user with the NOT_SENT flag; a null argument does nothing
	 * beyond reading the user id.
	 */
	public static void saveNewSellerListInDB(Context context, VASAddSellerDataList addSellerDataList)
	{
		int me_id = DBUtil.getUserID(context);
		if(addSellerDataList != null)
		{
			VASDBHelper vasdbhelper = new VASDBHelper(context);
			// Seller id and the audit fields are fixed at 0 or empty here, and the same seller_id
			// 0 goes to both updateSeller and addSeller.
			int seller_id = 0;
			String seller_name = addSellerDataList.getSellerName();
			String seller_type = addSellerDataList.getSellerType();
			String contact_person = addSellerDataList.getContact_person();
			String primary_contact_number = addSellerDataList.getPrimaryContactNo();
			String secondary_contact_number = addSellerDataList.getSecondaryContactNo();
			String address = addSellerDataList.getAddress();
			int created_by = 0;
			String created_date_time = "";
			int updated_by = 0;
			String updated_date_time = "";
	
			VASGetSearchSellerDataList vasGetSearchSellerDataList = new VASGetSearchSellerDataList(seller_id, me_id, seller_name, seller_type, contact_person, primary_contact_number, secondary_contact_number, address, created_by, created_date_time, updated_by, updated_date_time);

			// update the seller if one with this name and primary contact number exists, else add it
			if(vasdbhelper.isExistsAnySellerWithThisNamePhoneNumber(vasGetSearchSellerDataList.getSellerName(), vasGetSearchSellerDataList.getPrimaryContactNo()))
			{
				// Both branches pass NOT_SENT, so a second save with the same name and primary
				// number, say with a new address, goes to updateSeller with the flag set to not
				// sent again.
				vasdbhelper.updateSeller(vasGetSearchSellerDataList, seller_id, VASConstants.NOT_SENT);
			}
			else
			{
				vasdbhelper.addSeller(vasGetSearchSellerDataList, seller_id, VASConstants.NOT_SENT);
			}
			vasdbhelper.close();
		}
	}
	
	/**
	 * Returns the helper's not-sent products unchanged, or a new empty list when the helper
	 * returns null or nothing.
	 */
	public static List<VASAddProductDataList> getProductListToSend(Context context)
	{
		DBUtil.getUserID(context);
		List<VASAddProductDataList> productDataLists = null;
		VASDBHelper vasdbhelper = new VASDBHelper(context);
		List<VASAddProductDataList> list  = vasdbhelper.getAllNotSentProducts();
		productDataLists = list;
		if(productDataLists == null || productDataLists.size() <= 0)
		{
			productDataLists = new ArrayList<VASAddProductDataList>();
		}
		vasdbhelper.close();
		return productDataLists;
	}
	
	/**
	 * Turns every stored product into a display record tagged with the current user id, parsing
	 * its numeric text fields into ints.
	 */
	public static List<VASGetSearchProductDataList> getProductListToShow(Context context)
	{
		int me_id = DBUtil.getUserID(context);
		List<VASGetSearchProductDataList> productDataLists = new ArrayList<VASGetSearchProductDataList>();
		VASDBHelper vasdbhelper = new VASDBHelper(context);
		List<VASAddProductDataList> list  = vasdbhelper.getAllProducts();
		if (list != null && list.size()>0) 
		{
			for(VASAddProductDataList vasAddProductDataList : list)
			{
				try
				{
					Integer productID = vasAddProductDataList.getProduct_id();
					// Integer.parseInt throws NumberFormatException on null, empty or decimal
					// text, e.g. a price of "12.50"; that product is then logged and left out,
					// while the remaining products are still converted.
					Integer categoryID = Integer.parseInt(vasAddProductDataList.getCategoryID());
					String productName = vasAddProductDataList.getProductName();
					String description = vasAddProductDataList.getDescription();
					String productCompany = vasAddProductDataList.getProductCompany();
					String productBrand = vasAddProductDataList.getProductBrand();
					String productUOM = vasAddProductDataList.getProductUOM();
					int recordedLevel = Integer.parseInt(vasAddProductDataList.getRecordedLevel());
					int sellingPricePerUnit = Integer.parseInt(vasAddProductDataList.getSellingPricePerUom());
					int stockQuantity = Integer.parseInt(vasAddProductDataList.getStockQuantity());
					
					VASGetSearchProductDataList vasGetSearchProductDataList = new VASGetSearchProductDataList(productID, categoryID, productName, description, productCompany, productBrand, productUOM, recordedLevel, sellingPricePerUnit, stockQuantity, me_id);
					productDataLists.add(vasGetSearchProductDataList);
				}
				catch(NumberFormatException e)
				{
					Log.e("VASSDBUtil", "getProductListToShow()", e);
				}
				catch(Exception e)
				{
					// Any other failure while building one product is also logged and skips only
					// that product.
					Log.e("VASSDBUtil", "getProductListToShow()", e);
				}
			}
		}
		vasdbhelper.close();
		return productDataLists;
	}
	
	/**
	 * Maps each category to a display record carrying the current user id and zero or empty
	 * creation and update fields.
	 */
	public static List<VASGetProductCategoryDataList> getProductCategoryListToShow(Context context)
	{
		int me_id = DBUtil.getUserID(context);
		List<VASGetProductCategoryDataList> productDataLists = new ArrayList<VASGetProductCategoryDataList>();
		VASDBHelper vasdbHelper = new VASDBHelper(context);
		List<VASCategoryDataList> list  = vasdbHelper.getAllCategories();
		// The helper is closed right after the query because the loop below works only on the
		// returned in-memory list.
		vasdbHelper.close();
		if (list != null && list.size()>0) 
		{
			for(VASCategoryDataList vasCategoryDataList : list)
			{
				Integer categoryId = vasCategoryDataList.getCategory_id();
				String categoryName =  vasCategoryDataList.getCategoryName();
				String description =  vasCategoryDataList.getDescription();
				Integer createdBy = 0;
				String createdDateTime = "";
				Integer updatedBy = 0;
				String updatedDateTime = "";
				VASGetProductCategoryDataList vasGetProductCategoryDataList = new VASGetProductCategoryDataList(categoryId, categoryName, description, me_id, createdBy, createdDateTime, updatedBy, updatedDateTime);
				productDataLists.add(vasGetProductCategoryDataList);
			}
		}
		return productDataLists;
	}
	
	/**
	 * Collects the user's not-sent customers as send records that hold only the name, the primary
	 * and secondary numbers, and the address.
	 */
	public static List<VASCustomerDataList> getCustomerListFromDBToBeSend(Context context)
	 {
		int me_id = DBUtil.getUserID(context);
		List<VASCustomerDataList> vasSaveCustomerMasterDataLists = new ArrayList<VASCustomerDataList>();
		VASDBHelper vasDbHelper =  new VASDBHelper(context);
		List<VASGetSearchCustomerDataList> customers = vasDbHelper.getAllNotSentCustomers(me_id);
		if(customers != null && customers.size()>0)
		 {
			 for(VASGetSearchCustomerDataList c : customers)
			 {
				 String customer_name = c.getCustomerName();
				 String primary_contact_number = c.getPrimaryContactNo();
				 String secondary_contact_umber = c.getSecondaryContactNo();
				 String address = c.getAddress();
				 VASCustomerDataList vasSaveCustomerMasterDataList = new VASCustomerDataList(customer_name, primary_contact_number, secondary_contact_umber, address);
				 vasSaveCustomerMasterDataLists.add(vasSaveCustomerMasterDataList);
			 }
		 }
		vasDbHelper.close();
		return vasSaveCustomerMasterDataLists;
	 }
	
	/**
	 * Same mapping as getCustomerListFromDBToBeSend, but applied to the rows getAllcustomers
	 * returns.
	 */
	public static List<VASCustomerDataList> getCustomerListFromDB(Context context)
	 {
		int me_id = DBUtil.getUserID(context);
		List<VASCustomerDataList> vasSaveCustomerMasterDataLists = new ArrayList<VASCustomerDataList>();
		VASDBHelper vasDbHelper =  new VASDBHelper(context);
		List<VASGetSearchCustomerDataList> customers = vasDbHelper.getAllcustomers(me_id);
		if(customers != null && customers.size()>0)
		 {
			 for(VASGetSearchCustomerDataList c : customers)
			 {
				 String customer_name = c.getCustomerName();
				 String primary_contact_number = c.getPrimaryContactNo();
				 String secondary_contact_umber = c.getSecondaryContactNo();
				 String address = c.getAddress();
				 VASCustomerDataList vasSaveCustomerMasterDataList = new VASCustomerDataList(customer_name, primary_contact_number, secondary_contact_umber, address);
				 vasSaveCustomerMasterDataLists.add(vasSaveCustomerMasterDataList);
			 }
		 }
		vasDbHelper.close();
		return vasSaveCustomerMasterDataLists;
	 }
	
	/**
	 * Reads all of the user's sellers and keeps only those whose is_sent flag equals NOT_SENT,
	 * mapping them exactly as getSellerListToSend does.
	 */
	public static List<VASAddSellerDataList> getSellerList(Context context)
	{
		int user_id = DBUtil.getUserID(context);
		List<VASAddSellerDataList> sellerDataLists = new ArrayList<VASAddSellerDataList>();
		VASDBHelper vasDBhelper = new VASDBHelper(context);
		List<VASGetSearchSellerDataList> list  = vasDBhelper.getAllSellers(user_id);
		if (list != null && list.size()>0) 
		{
			for(VASGetSearchSellerDataList vasGetSearchSellerDataList : list)
			{
				int is_sent = vasGetSearchSellerDataList.getIs_sent();
				if(is_sent == VASConstants.NOT_SENT)
				{
					 String seller_name = vasGetSearchSellerDataList.getSellerName();
					 String seller_type = vasGetSearchSellerDataList.getSellerType();
					 String contact_person = vasGetSearchSellerDataList.getContactPerson();
					 String primary_contact_number = vasGetSearchSellerDataList.getPrimaryContactNo();
					 String secondary_contact_number = vasGetSearchSellerDataList.getSecondaryContactNo();
					 String address = vasGetSearchSellerDataList.getAddress();
					 VASAddSellerDataList addSellerDataList = new VASAddSellerDataList(address, secondary_contact_number, primary_contact_number, seller_type, seller_name, contact_person);
					 sellerDataLists.add(addSellerDataList);
				}
			}
		}
		vasDBhelper.close();
		return sellerDataLists;
	}
	
	/**
	 * Returns the first day of the current month as yyyy-MM-dd in the default time zone;
	 * getActualMinimum of DAY_OF_MONTH is 1, and the midnight reset does not show because the
	 * pattern has no time part.
	 */
	public static String getStartDate()
	{
	    final Calendar calendar = getCalendarForNow();
	    calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
	    setTimeToBeginningOfDay(calendar);
	    
	    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	    
	    return dateFormat.format(calendar.getTime());
	}
	
	/**
	 * Returns the last day of the current month as yyyy-MM-dd; getActualMaximum gives 28 to 31,
	 * e.g. 29 in a leap-year February and 30 in April.
	 */
	public static String getEndDate()
	{
	    final Calendar calendar = getCalendarForNow();
	    calendar.set(Calendar.DAY_OF_MONTH,calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
	    setTimeToEndofDay(calendar);
	    
	    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	    
	    return dateFormat.format(calendar.getTime());
	}
	
	/**
	 * Gives a calendar for the present moment in the default time zone and locale; getInstance
	 * already holds the current time, and setTime sets it again.
	 */
	private static Calendar getCalendarForNow() 
	{
	    Calendar calendar = GregorianCalendar.getInstance();
	    calendar.setTime(new Date());
	    return calendar;
	}
	
	/**
	 * Changes the given calendar in place, zeroing every field below the day.
	 */
	private static void setTimeToBeginningOfDay(Calendar calendar) 
	{
	    calendar.set(Calendar.HOUR_OF_DAY, 0);
	    calendar.set(Calendar.MINUTE, 0);
	    calendar.set(Calendar.SECOND, 0);
	    calendar.set(Calendar.MILLISECOND, 0);
	}
	
	/**
	 * Changes the given calendar in place to the last millisecond of its day, 23:59:59.999.
	 */
	private static void setTimeToEndofDay(Calendar calendar)
	{
	    calendar.set(Calendar.HOUR_OF_DAY, 23);
	    calendar.set(Calendar.MINUTE, 59);
	    calendar.set(Calendar.SECOND, 59);
	    calendar.set(Calendar.MILLISECOND, 999);
	}
}
