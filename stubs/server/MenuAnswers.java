/*
 * Stand-in for the bank's gateway server (not the bank's code): the answers of the menus' screens outside the worlds'
 * own lobbies: the deposit statement (QuadeDex) of the current-account world and a cash deposit's details, computed
 * from BankData's "quadeDexDeclarations" entries and the request's account, dates and envelope.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.BankAnswers.ok;
import static server.BankAnswers.wrap;
import static server.BankData.objects;
import static server.BankData.str;

final class MenuAnswers {

    private MenuAnswers() {
    }

    static void register(BankAnswers answers, BankData data) {
        // The deposit statement: the account's declared deposits between the dates (by deposit date), and the statuses
        // they carry, the search's status lists (descriptions and codes at the same index).
        answers.titan("businessCase/customer/viewQuadeDex", call -> {
            JsonObject account = BankData.account(call.user(), call.field("AccountNumber"));
            String from = BankJobs.normalizeDate(call.field("FromDate"), "00000000");
            String to = BankJobs.normalizeDate(call.field("ToDate"), "99999999");
            JsonArray entries = new JsonArray();
            List<String> codes = new ArrayList<>();
            JsonArray codeList = new JsonArray();
            JsonArray descriptionList = new JsonArray();
            for (JsonObject declaration : objects(data.root().getAsJsonArray("quadeDexDeclarations"))) {
                String date = str(declaration, "depositDate");
                if (!str(declaration, "account").equals(str(account, "account")) || date.compareTo(from) < 0 || date.compareTo(to) > 0) {
                    continue;
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("AccountNum", str(account, "account"));
                entry.addProperty("CreateDate", str(declaration, "createDate"));
                entry.addProperty("CreateTime", str(declaration, "createTime"));
                entry.addProperty("DeclarationAmount", declaration.get("amount").getAsDouble());
                entry.addProperty("DeclarationStatusCode", str(declaration, "statusCode"));
                entry.addProperty("DeclarationStatusDescription", str(declaration, "status"));
                entry.addProperty("DepositDate", date);
                entry.addProperty("ReportDate", str(declaration, "reportDate"));
                entry.addProperty("EnvelopeNum", declaration.get("envelope").getAsInt());
                entry.addProperty("DeclaresFirstName", str(declaration, "firstName"));
                entry.addProperty("DeclaresLastName", str(declaration, "lastName"));
                entry.addProperty("Barcode", str(declaration, "barcode"));
                entry.addProperty("RecordType", str(declaration, "recordType"));
                entry.addProperty("DepositNumber", str(declaration, "depositNumber"));
                entry.addProperty("BranchReport", str(declaration, "branchReport"));
                // Cash: the count of each banknote and coin, the quantity their sum; other deposits give their count.
                int quantity = declaration.has("quantity") ? declaration.get("quantity").getAsInt() : 0;
                if (declaration.has("items")) {
                    for (Map.Entry<String, JsonElement> item : declaration.getAsJsonObject("items").entrySet()) {
                        entry.addProperty(item.getKey(), item.getValue().getAsInt());
                        quantity += item.getValue().getAsInt();
                    }
                    entry.addProperty("ActualBillQuantity", String.valueOf(quantity));
                    entry.addProperty("ActualBillAmount", String.valueOf(declaration.get("amount").getAsDouble()));
                }
                entry.addProperty("DeclarationQuantity", (double) quantity);
                entries.add(entry);
                if (!codes.contains(str(declaration, "statusCode"))) {
                    codes.add(str(declaration, "statusCode"));
                    codeList.add(str(declaration, "statusCode"));
                    descriptionList.add(str(declaration, "status"));
                }
            }
            JsonObject block = new JsonObject();
            block.add("BusinessCaseViewQuadeDexEntry", entries);
            block.add("DeclarationStatusDescriptionList", descriptionList);
            block.add("DeclarationStatusCodeList", codeList);
            return ok(wrap("BusinessCaseViewQuadeDex", wrap("BusinessCaseViewQuadeDexBlock", block)));
        });
        // A cash deposit's details: each banknote and coin as declared and as the bank counted it, their differences and totals.
        answers.titan("businessCase/customer/viewDeclarationDetails", call -> {
            JsonObject account = BankData.account(call.user(), call.field("AccountNumber"));
            JsonObject declaration = null;
            for (JsonObject candidate : objects(data.root().getAsJsonArray("quadeDexDeclarations"))) {
                if (str(candidate, "account").equals(str(account, "account")) && str(candidate, "envelope").equals(call.field("EnvelopeNum"))) {
                    declaration = candidate;
                }
            }
            if (declaration == null || !declaration.has("items")) {
                return BankAnswers.error("E404010", "No such declaration");
            }
            JsonObject response = new JsonObject();
            response.addProperty("DeclaresFirstName", str(declaration, "firstName"));
            response.addProperty("DeclaresLastName", str(declaration, "lastName"));
            response.addProperty("AccountNum", str(account, "account"));
            response.addProperty("AccountName", str(account, "name"));
            response.addProperty("EnvelopeNum", str(declaration, "envelope"));
            response.addProperty("Barcode", str(declaration, "barcode"));
            JsonObject counted = declaration.has("counted") ? declaration.getAsJsonObject("counted") : new JsonObject();
            BigDecimal totalDeclared = BigDecimal.ZERO;
            BigDecimal totalCounted = BigDecimal.ZERO;
            for (Map.Entry<String, JsonElement> item : declaration.getAsJsonObject("items").entrySet()) {
                String name = item.getKey();
                // "Item050" is 0.50, "Item010" 0.10, the others their number.
                BigDecimal value = name.startsWith("Item0") ? new BigDecimal("0." + name.substring(5)) : new BigDecimal(name.substring(4));
                int declaredCount = item.getValue().getAsInt();
                int countedCount = counted.has(name) ? counted.get(name).getAsInt() : declaredCount;
                BigDecimal declared = value.multiply(BigDecimal.valueOf(declaredCount));
                BigDecimal countedAmount = value.multiply(BigDecimal.valueOf(countedCount));
                String suffix = name.substring(4);
                response.addProperty(name, declaredCount);
                response.addProperty("DeclaredAmountItem" + suffix, declared.setScale(2).toPlainString());
                response.addProperty("CountedAmountItem" + suffix, countedAmount.setScale(2));
                response.addProperty("DifferenceAmountItem" + suffix, countedAmount.subtract(declared).setScale(2));
                response.addProperty("QtyFakeItem" + suffix, "0");
                totalDeclared = totalDeclared.add(declared);
                totalCounted = totalCounted.add(countedAmount);
            }
            response.addProperty("TotalDeclaredAmount", totalDeclared.setScale(2));
            response.addProperty("TotalCountedAmount", totalCounted.setScale(2));
            response.addProperty("TotalDifferenceAmount", totalCounted.subtract(totalDeclared).setScale(2));
            response.addProperty("DeclarationStatusCode", str(declaration, "statusCode"));
            response.addProperty("DeclarationStatusDescription", str(declaration, "status"));
            return ok(wrap("Response", response));
        });
    }
}
